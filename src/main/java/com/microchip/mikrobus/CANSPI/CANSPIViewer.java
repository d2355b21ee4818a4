/*
 * Drives the CAN SPI configuration pane. createViewer loads the FXML view and nests it in the base
 * mikroBUS viewer, and bind connects the table to the controller's model. The add, remove and
 * filter handlers then edit that model's rows. The mask and buffer pickers are set by the filter
 * picker rather than edited directly.
 */
package com.microchip.mikrobus.CANSPI;

import com.microchip.mcc.core.annotation.MCCCustomToken;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleViewer.BaseViewer;
import com.microchip.mcc.core.moduleViewer.IModuleViewer;
import com.microchip.mcc.core.tokenStore.ITokenStore;
import com.microchip.mikrobus.MIKROBASE;
import com.microchip.mikrobus.MIKROBASEViewer;

import java.net.URL;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;

public class CANSPIViewer extends BaseViewer {


    private ITokenStore store;

    /**
     * Set in bind; the add and remove handlers rely on bind having run first.
     */
    protected CANSPIModel model;

    @FXML
    public TableColumn<CANSPIIDRow, String> idColumn;

    @FXML
    public TableColumn<CANSPIIDRow, String> maskColumn;

    @FXML
    public TableColumn<CANSPIIDRow, String> filterColumn;

    @FXML
    public TableColumn<CANSPIIDRow, String> bufferColumn;

    @FXML
    public TableView<CANSPIIDRow> canConfigTable;

    @FXML
    public Button btnAddID;

    @FXML
    public Button btnRemoveID;

    @MCCCustomToken("canBaudComboBox")
    @FXML
    public ComboBox<String> cmbBaudrate;

    @MCCCustomToken("clockFreqComboBox")
    @FXML
    public ComboBox<String> cmbClockFreq;


    @MCCCustomToken("canSamplePoint")
    @FXML
    public Label lblSamplePoint;

    @MCCCustomToken("--")
    @FXML
    public Label lblRecTqs;

    @FXML
    public TextField txtAddCanID;

    @FXML
    public ComboBox<String> cmbAddCanMask;

    @FXML
    public ComboBox<String> cmbAddCanFilter;

    @FXML
    public ComboBox<String> cmbAddCanBuffer;

    @MCCCustomToken("canTqComboBox")
    @FXML
    public ComboBox<String> cmbQuanta;

    @MCCCustomToken("canPrSegKey")
    @FXML
    public ComboBox<String> cmbPropSeg;

    @MCCCustomToken("canSeg1PhKey")
    @FXML
    public ComboBox<String> cmbSeg1;

    @MCCCustomToken("canSeg2PhKey")
    @FXML
    public ComboBox<String> cmbSeg2;

    /**
     * The FXML resource URL used to populate this view.
     */
    private static final URL fxmlResourceURL
            = CANSPIViewer.class.getResource("CANSPIViewer.fxml");

    /**
     * Creates a new viewer.
     *
     * @param module module to view
     * @param cl     class loader; this can be used to
     *               get other resources related to {@code module}
     * @return the base mikroBUS viewer with this view placed in its click pane
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        // Two viewers are built. The base viewer is the one returned, and the FXML-loaded viewer's
        // root node is placed inside the base viewer's click pane.
        MIKROBASEViewer baseViewer = (MIKROBASEViewer)MIKROBASEViewer.createViewer((MIKROBASE)module, cl);
        FXMLLoader fxmlLoader = new FXMLLoader(fxmlResourceURL);
        IModuleViewer mv = BaseViewer.createViewer(fxmlLoader, cl);

        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);

        mv.bind(module);

        // Zero anchors on all four sides make the inserted view stretch to fill the click pane as
        // it resizes.
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor(n,0.0);
        AnchorPane.setRightAnchor(n,0.0);
        AnchorPane.setLeftAnchor(n,0.0);

        return baseViewer;
    }

    /**
     * Sets cell factories so each column shows its row's matching property, and loads the add and
     * delete icons. Fills the mask, filter and buffer pickers with defaults, then disables mask
     * and buffer so only onFilterChange sets them. The table itself is read-only.
     */
    public void initialiseView() {
        idColumn.setCellValueFactory(cellData -> cellData.getValue().canIDProperty());
        idColumn.setCellFactory(TextFieldTableCell.<CANSPIIDRow>forTableColumn());
        maskColumn.setCellValueFactory(cellData -> cellData.getValue().canMaskProperty());
        maskColumn.setCellFactory(TextFieldTableCell.<CANSPIIDRow>forTableColumn());
        filterColumn.setCellValueFactory(cellData -> cellData.getValue().canFilterProperty());
        filterColumn.setCellFactory(TextFieldTableCell.<CANSPIIDRow>forTableColumn());
        bufferColumn.setCellValueFactory(cellData -> cellData.getValue().canReceiveBufferProperty());
        bufferColumn.setCellFactory(TextFieldTableCell.<CANSPIIDRow>forTableColumn());
        canConfigTable.setEditable(false);

        // The default "0x123" already passes addRow's "0x" prefix check.
        txtAddCanID.setText("0x123");
        Image addIcon = new Image(getClass().getResourceAsStream("addRow.png"));
        Image deleteicon = new Image(getClass().getResourceAsStream("deleteRow.png"));
        btnAddID.setGraphic(new ImageView(addIcon));
        btnRemoveID.setGraphic(new ImageView(deleteicon));

        cmbAddCanMask.getItems().addAll("Acceptance Mask 0", "Acceptance Mask 1");
        cmbAddCanFilter.getItems().addAll("Filter 0", "Filter 1", "Filter 2", "Filter 3", "Filter 4", "Filter 5");
        cmbAddCanBuffer.getItems().addAll("RXB0", "RXB1");
        cmbAddCanMask.setValue("Acceptance Mask 0");
        cmbAddCanFilter.setValue("Filter 0");
        cmbAddCanBuffer.setValue("RXB0");
        cmbAddCanMask.setDisable(true);
        cmbAddCanBuffer.setDisable(true);


}



    @Override
    public void bind(IModule module) {
        super.bind(module);
        model = ((CANSPIController) controller).getModel();

        // The table gets the model's own list, so model.add and model.remove in the handlers
        // update the displayed rows without a manual refresh.
        canConfigTable.setItems(model.getData());
    }

    @FXML
    public void addRow(ActionEvent event){

        // Input is accepted only with a lowercase "0x" prefix; "123" or "0X123" is ignored without
        // any message.
        String strID = txtAddCanID.getText();
        if( strID == "" )
            return;

        if(strID.startsWith("0x")){}
        else{
            return;
        }

        // Mask and buffer come from the disabled pickers, whose values onFilterChange keeps in
        // step with the chosen filter.
        String strMask = cmbAddCanMask.getSelectionModel().getSelectedItem();
        String strFilter = cmbAddCanFilter.getSelectionModel().getSelectedItem();
        String strBuffer = cmbAddCanBuffer.getSelectionModel().getSelectedItem();

        /*
        * Check if the ID already present in the table;
        * */
        int dataRows = model.data.size();
        // An entered ID that matches an existing row's ID stops the add. The scan runs over all
        // rows even after a hit.
        boolean idAlreadyPresent = false;
        for(int i = 0; i<dataRows; i++){
            if(strID.matches(model.data.get(i).getCanID())){
                idAlreadyPresent = true;
            }
        }

        if(idAlreadyPresent){
            return;
        }

        CANSPIIDRow s = new CANSPIIDRow(strID, strMask, strFilter, strBuffer);
        model.add(s);
    }

    @FXML
    public void removeRow(ActionEvent event){

            // Nothing happens when no row is selected.
            CANSPIIDRow s = canConfigTable.getSelectionModel().getSelectedItem();

            if( s == null)
                return;

            model.remove(s);
    }

    @FXML
    public void onFilterChange(ActionEvent event){
        // Filters 0 and 1 pair with Acceptance Mask 0 and RXB0. Any other filter, which here means
        // Filters 2 to 5, pairs with Acceptance Mask 1 and RXB1; for example, choosing "Filter 3"
        // sets Mask 1 and RXB1.
        if(cmbAddCanFilter.getSelectionModel().getSelectedItem().toLowerCase().contains("filter 0")){
            cmbAddCanMask.setValue("Acceptance Mask 0");
            cmbAddCanBuffer.setValue("RXB0");
        }else if(cmbAddCanFilter.getSelectionModel().getSelectedItem().toLowerCase().contains("filter 1")){
            cmbAddCanMask.setValue("Acceptance Mask 0");
            cmbAddCanBuffer.setValue("RXB0");
        }else{
            cmbAddCanMask.setValue("Acceptance Mask 1");
            cmbAddCanBuffer.setValue("RXB1");
        }
    }



}
