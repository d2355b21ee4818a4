package com.microchip.mikrobus.TempLog;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Controller for the Temp-Log click. It offers an I2C interface, six configuration choices and an
 * ALERT input pin.
 */
public class TempLogController extends MIKROBASEController {

	protected CustomKey modeSelection;
	protected CustomKey resoSelection;
	protected CustomKey ftSelection;
	protected CustomKey apSelection;
	protected CustomKey tmSelection;
	protected CustomKey smSelection;
	protected ITokenKey alertPinKey;
	
	public TempLogController()
	{
		// I2C Selectable interface
		ClickConfiguration.put("I2C",true);
		// I2C is both selected and offered as a capability.
		ClickCapabilities.put("I2C",true);
		
		//SPI I2C for settings if SPI selected
		setSpiConfiguration("TEMPLOG","MODE1","HIGHSPEED","1000");
	
		//page link of use mikroe
		setInfoDescriptionText("Temp-Log click is a precise ambient temperature measurement device,"
				+ " equipped with 8Kbit (1024 bytes) of EEPROM memory, which can be used to "
				+ "permanently store system configuration or log application specific or user "
				+ "preference data. This click covers a range of temperatures from -55°C to +125°C "
				+ "with the highest accuracy of ±0.5°C,  in the range of 0°C to 85°C. The device can "
				+ "also send an ALERT signal to the INT pin of the mikroBUS™ every time programmed "
				+ "temperature thresholds are reached.");
		setInfoPageLink("https://www.mikroe.com/temp-log-click");
		setInfoBoardImageStream(TempLogController.class.getResourceAsStream("TempLog_board.jpg"));
		setExampleDescription("This example shows a basic application which reads temperature reading.");
	}

	@Override
	protected void createCustomKeys() {
		// Common custom tokens
		super.createCustomKeys();
		
		// alert pin machine name
		alertPinKey = tokenKeys.addCustomKey("AlertPin", "");
		
		// list of mode setting 
		modeSelection = tokenKeys.addCustomKey("modeSelect");
		// Each key gets its default option first, then the others. These key names must equal the
		// MCCCustomToken values in TempLogViewer, or the combo boxes are not bound.
		tokenKeys.addCustomDefaultOptionKey(modeSelection.getName(), "normal");
		tokenKeys.addCustomOptionKey(modeSelection.getName(), "oneShot");
		
		// list of resolution settings 
		resoSelection = tokenKeys.addCustomKey("resoSelect");
		// Four resolutions, 9 to 12 bits. The chosen option name reaches the templates unchanged
		// as InitReso.
		tokenKeys.addCustomDefaultOptionKey(resoSelection.getName(), "r_9bits");
		tokenKeys.addCustomOptionKey(resoSelection.getName(), "r_10bits");
		tokenKeys.addCustomOptionKey(resoSelection.getName(), "r_11bits");
		tokenKeys.addCustomOptionKey(resoSelection.getName(), "r_12bits");
		
		// list of fault tolerance settings
		ftSelection = tokenKeys.addCustomKey("ftSelect");
		tokenKeys.addCustomDefaultOptionKey(ftSelection.getName(), "ft_1");
		tokenKeys.addCustomOptionKey(ftSelection.getName(), "ft_2");
		tokenKeys.addCustomOptionKey(ftSelection.getName(), "ft_3");
		tokenKeys.addCustomOptionKey(ftSelection.getName(), "ft_4");
		
		// list of alert polarity setting 
		apSelection = tokenKeys.addCustomKey("apSelect");
		tokenKeys.addCustomDefaultOptionKey(apSelection.getName(), "active_low");
		tokenKeys.addCustomOptionKey(apSelection.getName(), "active_high");
		
		// list of thermostat mode settting 
		tmSelection = tokenKeys.addCustomKey("tmSelect");
		tokenKeys.addCustomDefaultOptionKey(tmSelection.getName(), "comparator_mode");
		tokenKeys.addCustomOptionKey(tmSelection.getName(), "interrupt_mode");
		
		// list of shutdown mode settings 
		smSelection = tokenKeys.addCustomKey("smSelect");
		tokenKeys.addCustomDefaultOptionKey(smSelection.getName(), "active");
		tokenKeys.addCustomOptionKey(smSelection.getName(), "shutdown");
	}
	
	/**
	 * Something has loaded lets check that pins are correctly making a request for pins if need be
	 */
	@Override
	protected void load() {
		super.load();
		// The base pins are registered first. The same ALERT request is repeated in reloaded(),
		// and unload() removes it by the same key.
		pinMapper.addGPIOPin("ALERT", alertPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);

	}

	/**
	 * Something has been reloaded lets check that pins are still correctly making a request for pins 
	 */
	@Override
	protected void reloaded() {
		super.reloaded();
		pinMapper.addGPIOPin("ALERT", alertPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
	}

	/**
	 * deletes any remaining pins that have been added to the GUI to avoid conflicts
	 */
	@Override
	protected void unload() {
		super.unload();
		// Removed after the base unload, using the same key that load and reloaded registered.
		pinMapper.removeGPIOPin(alertPinKey);
	}

	/**
	 * This will add the files to be generated , the model that can be used in those
	 * TempLog files  and freemarker file defining the includes and initialize lines
	 *
	 */
	@Override
	public Collection<IGeneratable> getGeneratableItems()
	{
		List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
		TempLogGenerator generator = new TempLogGenerator();
		generator.setModule(getModule());
		generator.addItems(super.getProperties());
		
		// String.valueOf turns a null value into the text "null" instead of throwing, so each Init
		// item is always a string. The option names, for example normal or oneShot, pass through
		// unchanged.
		generator.addItem("InitMode", String.valueOf(tokenKeys.getValueForCustomKeyByKey(modeSelection)));
		generator.addItem("InitReso", String.valueOf(tokenKeys.getValueForCustomKeyByKey(resoSelection)));
		generator.addItem("InitFT", String.valueOf(tokenKeys.getValueForCustomKeyByKey(ftSelection)));
		generator.addItem("InitAP", String.valueOf(tokenKeys.getValueForCustomKeyByKey(apSelection)));
		generator.addItem("InitTM", String.valueOf(tokenKeys.getValueForCustomKeyByKey(tmSelection)));
		generator.addItem("InitSM", String.valueOf(tokenKeys.getValueForCustomKeyByKey(smSelection)));
		// Gives the templates the settings of the pin chosen for ALERT.
		generator.addItem("alertPinSettings", pinMapper.getPinSettings(alertPinKey));

		listOfItemsToGenerate.addAll(generator.getItems());
		// The click's own files come before the shared base items in the returned list.
		listOfItemsToGenerate.addAll(super.getGeneratableItems());
		return listOfItemsToGenerate;
	}
	
     /**
     * This will add files to be included
     */
	@Override
	public Map<String, Integer> getIncludeFiles()
	{
		Map<String, Integer> includeFiles = new HashMap<>();
		includeFiles.put("TempLog.h", 500);
		return includeFiles;
	}
	
	@Override
	public Map<String, Integer> getInitializers()
	{
		Map<String, Integer> initializers = new HashMap<>();
		// The generated code registers TempLog_Initialize as this click's initializer function.
		initializers.put("TempLog_Initialize", 500);
		return initializers;
	}

	/**
	 * Validate the alert pin
	 *
	 * @param transaction
	 * @return
	 */
	@Override
	protected List<ANotification> validate(Set<ITokenKey> transaction)
	{
		// Only the alert pin is checked here. The base validate is not called, so its
		// notifications are not part of this list.
		List<ANotification> statusList = new ArrayList<>();
		if (shouldCreateWarningForPin(alertPinKey)) {
			createWarning(statusList, "Select an Alert pin");
		}
		return statusList;
	}
}
