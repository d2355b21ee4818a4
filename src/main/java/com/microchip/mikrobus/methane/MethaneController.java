/*
 * Sets up the Methane click for its ANOUT signal, supplies its info text, board image and example
 * text, and adds a custom "rLoad" key that defaults to "5000". At generation time the key's value
 * is passed as the "rLoad" item to a MethaneGenerator created for that call, and the generator's
 * files come before the inherited generatable items.
 */
package com.microchip.mikrobus.methane;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class MethaneController extends MIKROBASEController {
	
	/**
	 * Set in createCustomKeys; getGeneratableItems reads the token store through it, so
	 * createCustomKeys must have run first.
	 */
	protected ITokenKey loadResistance;
	
	public MethaneController()
	{
		super();
		
		this.ClickConfiguration.put("ANOUT", true);
		this.ClickCapabilities.put("ANOUT", true);
		setInfoDescriptionText("Methane click carries an MQ-4 sensor for methane (CH4). The gas sensing layer on the sensor unit is made of tin dioxide (SnO2), which has lower conductivity in clean air.");
		setInfoPageLink("https://shop.mikroe.com/click/sensors/methane");
        setInfoBoardImageStream(MethaneController.class.getResourceAsStream("methane_board.jpg"));

        setExampleDescription("This example shows a basic way of obtaining a reading using the sensor");
	}

	@Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
    		 
		return super.validate(transaction);
    }
	
	@Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
		
        MethaneGenerator generator = new MethaneGenerator();
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());
        // The value held in the token store under loadResistance, rather than the literal default,
        // is what the templates receive as "rLoad".
        generator.addItem("rLoad", tokenStore.getValue(loadResistance));
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }
	
	@Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        
        this.loadResistance = tokenKeys.addCustomKey("rLoad", "5000");
    }
}
