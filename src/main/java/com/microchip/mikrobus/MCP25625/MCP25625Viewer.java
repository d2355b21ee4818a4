/*
 * Provides the JavaFX configuration panel for the module, loaded from FXML and mounted inside the
 * shared base viewer. After bind, the table shows the controller model's list of CAN ID rows, so
 * addRow and removeRow change only the model and the table follows. initialiseView sets the column
 * bindings and the fixed mask, filter and receive-buffer choices. Picking a filter sets the mask
 * and buffer, which the user cannot change directly.
 */
package com.microchip.mikrobus.MCP25625;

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

public class MCP25625Viewer extends BaseViewer {

    private ITokenStore store;
    /**
     * Set in bind from the controller; addRow and removeRow work on this model, not on the table
     * directly.
     */
    protected MCP25625_CANModel model; //reference to the model

    @FXML
    public TableColumn<MCP25625_CANIDRow, String> idColumn;
    @FXML
    public TableColumn<MCP25625_CANIDRow, String> maskColumn;
    @FXML
    public TableColumn<MCP25625_CANIDRow, String> filterColumn;
    @FXML
    public TableColumn<MCP25625_CANIDRow, String> bufferColumn;
    @FXML
    public TableView<MCP25625_CANIDRow> canConfigTable;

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
     * Resolved relative to this class, so the FXML must sit in the same package as this viewer.
     */
    private static final URL fxmlResourceURL = MCP25625Viewer.class.getResource("MCP25625Viewer.fxml");

    /**
     * Returns the base viewer, not the FXML viewer: this panel's root is added to the base
     * viewer's clickPane, bound to the module, and anchored at 0 on all four sides so it fills
     * that pane.
     */
    public static IModuleViewer createViewer(IModule module, ClassLoader cl) {
        MIKROBASEViewer baseViewer = (MIKROBASEViewer) MIKROBASEViewer.createViewer((MIKROBASE) module, cl);
        IModuleViewer mv = BaseViewer.createViewer(new FXMLLoader( fxmlResourceURL ), cl);
        Node n = mv.getRootNode();
        baseViewer.clickPane.getChildren().add(n);
        mv.bind(module);
        AnchorPane.setTopAnchor(n, 0.0);
        AnchorPane.setBottomAnchor( n, 0.0 );
        AnchorPane.setRightAnchor(n, 0.0);
        AnchorPane.setLeftAnchor( n, 0.0 );
        return baseViewer;
    }
 
    public void initialiseView() {
        // Each column reads a property of the row, so later changes to a row's properties show in
        // the table without reloading.
        idColumn.setCellValueFactory(cellData -> cellData.getValue().canIDProperty());
        idColumn.setCellFactory(TextFieldTableCell.forTableColumn());
        
        maskColumn.setCellValueFactory(cellData -> cellData.getValue().canMaskProperty());
        maskColumn.setCellFactory(TextFieldTableCell.forTableColumn());
        
        filterColumn.setCellValueFactory(cellData -> cellData.getValue().canFilterProperty());
        filterColumn.setCellFactory(TextFieldTableCell.forTableColumn());

        bufferColumn.setCellValueFactory(cellData -> cellData.getValue().canReceiveBufferProperty());
        bufferColumn.setCellFactory(TextFieldTableCell.forTableColumn());

        // Rows cannot be edited in place; changing one means removing it and adding it again.
        canConfigTable.setEditable(false);
        txtAddCanID.setText("0x123");

        Image addIcon = new Image(this.getClass().getResourceAsStream("addRow.png"));
        Image deleteicon = new Image(this.getClass().getResourceAsStream("deleteRow.png"));
        btnAddID.setGraphic(new ImageView(addIcon));
        btnRemoveID.setGraphic(new ImageView(deleteicon));

        cmbAddCanMask.getItems().addAll("Acceptance Mask 0", "Acceptance Mask 1");
        cmbAddCanFilter.getItems().addAll("Filter 0", "Filter 1", "Filter 2", "Filter 3", "Filter 4", "Filter 5");
        cmbAddCanBuffer.getItems().addAll("RXB0", "RXB1");

        cmbAddCanMask.setValue("Acceptance Mask 0");
        cmbAddCanFilter.setValue("Filter 0");
        cmbAddCanBuffer.setValue("RXB0");

        //disable the selection for mask and buffer which will be done automatically based on the filter
        cmbAddCanMask.setDisable(true);
        cmbAddCanBuffer.setDisable(true);
    }

    /**
     * Method used to apply the model from the controller onto this class
     *
     * @param module
     */
    @Override
    public void bind(IModule module)  {
        super.bind(module);
        // controller is read only after super.bind has run, and the cast expects the module's
        // controller to be an MCP25625Controller.
        this.model = ((MCP25625Controller) controller).getModel();
        // The table shares the model's list, so later model.add and model.remove calls update it
        // directly.
        canConfigTable.setItems(model.getData());
    }

    @FXML
    public void addRow(ActionEvent event) {
        
        // Text without a leading lowercase 0x is dropped with no message, and so is empty text;
        // 0X123 is rejected too.
        String strID = txtAddCanID.getText();
        if (strID == "")
            return; 
        else{
            if (!strID.startsWith("0x"))
                return; 
        }

        String strMask = cmbAddCanMask.getSelectionModel().getSelectedItem();
        String strFilter = cmbAddCanFilter.getSelectionModel().getSelectedItem();
        String strBuffer = cmbAddCanBuffer.getSelectionModel().getSelectedItem();
       
        // Each stored ID is used as the pattern for String.matches, so for plain values such as
        // 0x123 only an identical string counts, and a match leaves the model unchanged.
        int dataRows = model.data.size();
        boolean idAlreadyPresent = false;
        for (int i = 0; i < dataRows; i++)
        {
            if (strID.matches(model.data.get(i).getCanID()))
                idAlreadyPresent = true;
        }

        if (idAlreadyPresent == true)
        {
            return;
        }

        // Mask and buffer come from the disabled combo boxes, which onFilterChange keeps in step
        // with the chosen filter.
        MCP25625_CANIDRow s = new MCP25625_CANIDRow(strID, strMask, strFilter, strBuffer);
        model.add(s);
    }
    
    @FXML
    public void removeRow(ActionEvent event) {
        // With no row selected the click does nothing.
        MCP25625_CANIDRow s = canConfigTable.getSelectionModel().getSelectedItem();
        if (s == null)
            return;
        model.remove(s);
    }

    @FXML
    public void onFilterChange(ActionEvent event) {

        // Filters 0 and 1 map to mask 0 and RXB0, and every other filter maps to mask 1 and RXB1;
        // for example, choosing Filter 3 sets Acceptance Mask 1 and RXB1.
        if (cmbAddCanFilter.getSelectionModel().getSelectedItem().toLowerCase().contains("filter 0")) {
            cmbAddCanMask.setValue("Acceptance Mask 0");
            cmbAddCanBuffer.setValue("RXB0");
        }
        else if (cmbAddCanFilter.getSelectionModel().getSelectedItem().toLowerCase().contains("filter 1")) {
            cmbAddCanMask.setValue("Acceptance Mask 0");
            cmbAddCanBuffer.setValue("RXB0");
        }
        else {
            cmbAddCanMask.setValue("Acceptance Mask 1");
            cmbAddCanBuffer.setValue("RXB1");
        }

    }

}
