package com.microchip.mikrobus;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.layout.Pane;

/*
 * This class is the default viewer for the Mikro-E Click
 *
 */
public class InformationPaneViewer implements Initializable {

    /*
     * These members are linked to their corresponding elements in the FXML
     */
    
    @FXML
    public Pane rootNode;
    
    /**
     * Nothing to set up here; the FXML loader injects rootNode before this method runs.
     */
    @Override
    public void initialize(URL location, ResourceBundle resources) {
    }
    
}
