/*
 * Sets up the 4-20mA R click for SPI and supplies the info text, board image and example text
 * shown for it. Validation adds a warning to the inherited checks when a custom key holds a given
 * value. Generation builds a new mA420RGenerator on each call and puts its files ahead of the
 * inherited generatable items.
 */
package com.microchip.mikrobus.mA420R;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class mA420RController extends MIKROBASEController {
	
	private final String SPI_CONFIGURATION_NAME = "MA420R_CLICK";
	
	public mA420RController()
	{
		super();

		this.ClickCapabilities.put("SPI", true);
		this.ClickConfiguration.put("SPI", true);
		// The mode, position and rate strings are passed through unchanged under the fixed SPI
		// configuration name.
		this.setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "MIDDLE", "125");
    	
		setInfoDescriptionText("4-20mA R Click is an add-on board in mikroBUS form factor which serves as a receiver in a 4-20mA current loop standard. " +
		"It features INA196 current shunt monitor, MCP3201 12-bit ADC as well as TPS61041 DC/DC boost converter.");
        setInfoPageLink("https://shop.mikroe.com/click/interface/4-20ma-r");
        setInfoBoardImageStream(mA420RController.class.getResourceAsStream("mA420R.png"));
        
        setExampleDescription("This example shows a basic way of using the mA420R click");
    }

	@Override
	public String getClickName() {
        return "MA420R";
	}
	
	@Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
    	List<ANotification> statusList = super.validate(transaction);
    	
    	// The key must exist before its value is read; a missing key or a missing value leaves the
    	// inherited list unchanged.
    	if(store.hasKey(MIKROBASECustomKey))
    	{
    		// The comparison ignores case, so "newvalue" or "NEWVALUE" also raise the warning, and
    		// the cast assumes the stored value is a String.
    		if (store.hasValue(MIKROBASECustomKey) && ((String) store.getValue(MIKROBASECustomKey)).equalsIgnoreCase("NewValue"))
    		{
    			ANotification moduleAlert = new NotificationAlert(this, "Add Signals");
		    	moduleAlert.propertyType().setValue("WARNING");
		    	statusList.add(moduleAlert);
    		}
    	}
    		 
		return statusList;
    }
	
	@Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
		
        mA420RGenerator generator = new mA420RGenerator();
        // The module must be set before getItems runs, because the generator reads the module's
        // controller to decide whether to add example files.
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());
        listOfItemsToGenerate.addAll(generator.getItems());
        // Click-specific files come first in the returned list, followed by whatever the base
        // controller generates.
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

}
