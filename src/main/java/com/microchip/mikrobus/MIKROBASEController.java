/*
 * Builds the configuration controller for a click module: it tracks which interfaces (I2C, SPI,
 * UART, analog, PWM, timer, delay, interrupt and reset pins) the click uses, and for each enabled
 * one subscribes to, loads and reference-counts a submodule. The constructor sets every interface
 * flag off and bind() wires flags, topics, subscription helpers and default SPI/UART/ADC settings.
 * load() and reloaded() then configure enabled submodules and publish their settings, while
 * unload() undoes this. getProperties() and validate() read the same flags, pin keys and token
 * values to feed code generation and pin warnings.
 */
package com.microchip.mikrobus;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.annotation.MCCOnSetFunction;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.library.ILibrary;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleController.BaseSoftwareController;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mcc.core.tokenStore.ITokenStore;
import com.microchip.mcc.mikroEClickLibrary.pubsubsupport.SubModuleSubscriber;
import com.microchip.mikrobus.configurationHelpers.AdcConfigurationHelper;
import com.microchip.mikrobus.configurationHelpers.SpiConfigurationPublisher;
import com.microchip.mikrobus.configurationHelpers.UartConfigurationHelper;
import com.microchip.mikrobus.subscriberHelpers.ADCSubscriptionHelper;
import com.microchip.mikrobus.subscriberHelpers.BaseSubscriptionHelper;
import com.microchip.mikrobus.subscriberHelpers.DelaySubscriptionHelper;
import com.microchip.mikrobus.subscriberHelpers.I2CSimpleSubscriptionHelper;
import com.microchip.mikrobus.subscriberHelpers.PWMSubscriptionHelper;
import com.microchip.mikrobus.subscriberHelpers.SPISlaveSubscriptionHelper;
import com.microchip.mikrobus.subscriberHelpers.SPISubscriptionHelper;
import com.microchip.mikrobus.subscriberHelpers.TMRSubscriptionHelper;
import com.microchip.mikrobus.subscriberHelpers.UARTSubscriptionHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.scene.control.TitledPane;
import javafx.scene.image.Image;

public class MIKROBASEController extends BaseSoftwareController {

	/**
	 * Static, so one reference-counted map of loaded submodules is shared by every controller
	 * instance; loadSubModule and unloadSubmodule count up and down per interface name, and
	 * reload() clears it for all instances.
	 */
	private static final Map<String, SubModulePojo> submodules = new HashMap<>();
	public final Map<String, Boolean> ClickCapabilities = new HashMap<>();
	/**
	 * Plain on/off flags per interface name; getProperties, validate and the load paths read
	 * these, while configureSubModule, unConfigureSubModule and the INT/RESET handlers write them.
	 */
	public final Map<String, Boolean> ClickConfiguration = new HashMap<>();
	/**
	 * Observable copies of the flags, created in bind() for the seven submodule interfaces only
	 * (INT and RESET have none); changes here drive the enable listeners.
	 */
	public final Map<String, BooleanProperty> ClickConfigurationProperty = new HashMap<>();
	/**
	 * Token keys holding "enabled"/"disabled" for each submodule interface, kept in step with
	 * ClickConfiguration by configureSubModule and unConfigureSubModule.
	 */
	public final Map<String, ITokenKey> ClickEnableTokenMap = new HashMap<>();
	public final Map<String, String> SubModuleConfigurationTopics = new HashMap<>();
	public final Map<String, String> SubModuleViewerTopics = new HashMap<>();
	private final Map<String, TitledPane> SubModulePaneConfiguration = new HashMap<>();
	/**
	 * Subscription helper per interface; its publisher supplies the submodule that loadSubModule
	 * loads, and getProperties reads its function map.
	 */
	public final Map<String, BaseSubscriptionHelper> SubModuleSubscriberMap = new HashMap<>();

	private final SpiConfigurationPublisher spiPublisher = new SpiConfigurationPublisher(this);
	private String spiConfigurationName = "";

	private final UartConfigurationHelper uartConfiguration = new UartConfigurationHelper(this);
	private String uartConfigurationName = "";

	private final AdcConfigurationHelper adcConfiguration = new AdcConfigurationHelper(this);
	private String adcChannelName = "";

	public final MIKROBASEPinMapper pinMapper = new MIKROBASEPinMapper(this);

	/**
	 * True when at least one interface flag was already on when bind() ran.
	 */
	private final BooleanProperty hasConfiguration = new SimpleBooleanProperty(false);

	protected ITokenStore store;
	protected  ITokenKey MIKROBASECustomKey;
	protected  ITokenKey spiSSKey;
	protected  ITokenKey intPinKey;
	protected  ITokenKey resetPinKey;
	protected  ITokenKey analogPinKey;
        protected  ITokenKey foundationServicesLoaded;

	public final static String ANALOG_CHANNEL_KEY_NAME = "analogPin";

	public CustomKey generateExampleKey;
        
        private String infoDescriptionText
                = "MikroElektronika MikroBUS\u2122 Adapter click Boards are designed to revolutionize the way users "
                + "add new functionality to development boards. The user can push a click board into the innovative new "
                + "MikroBUS\u2122 standard socket and use it with zero hardware configuration. Categories of"
                + " MikroElektronika mikroBUS\u2122 Adapter click Boards include Wireless Communication Modules, Wired "
                + "Communication Modules, Sensor Modules, and Miscellaneous Modules & Accessories.";

        private String infoPageLink = "https://shop.mikroe.com/click";

        private InputStream infoBoardImageStream = null;
        
        private String exampleDescription = "This is a basic example of how to use this click.";
        
        private String examplePath = null;


	/**
	 * Every interface starts disabled; a subclass enables one by putting true for its name before
	 * bind() copies these flags into properties.
	 */
	public MIKROBASEController() {
		ClickConfiguration.put("I2C", false);
		ClickConfiguration.put("SPI", false);
		ClickConfiguration.put("UART", false);
		ClickConfiguration.put("INT", false);
		ClickConfiguration.put("RESET", false);
		ClickConfiguration.put("ANOUT", false);
		ClickConfiguration.put("PWM", false);
		ClickConfiguration.put("TMR", false);
		ClickConfiguration.put("DELAY", false);
	}

	@Override
	protected void bind() {
		super.bind();

		// Stops at the first true flag; with all nine flags false, hasConfiguration stays false.
		for (Boolean b : ClickConfiguration.values()) {
			boolean config = b;
			if (config) {
				hasConfiguration.set(true);
				break;
			}
		}

		ClickConfigurationProperty.put("ANOUT", new SimpleBooleanProperty(ClickConfiguration.get("ANOUT")));
		// SubModuleEnableListener is added first and then the interface handler; both read the
		// property with get(), which revalidates it so later changes fire these invalidation
		// listeners again.
		ClickConfigurationProperty.get("ANOUT").addListener(new SubModuleEnableListener("ANOUT"));
		ClickConfigurationProperty.get("ANOUT").addListener(observable -> handleAdcEnable());

		ClickConfigurationProperty.put("I2C", new SimpleBooleanProperty(ClickConfiguration.get("I2C")));
		ClickConfigurationProperty.get("I2C").addListener(new SubModuleEnableListener("I2C"));

		ClickConfigurationProperty.put("SPI", new SimpleBooleanProperty(ClickConfiguration.get("SPI")));
		ClickConfigurationProperty.get("SPI").addListener(new SubModuleEnableListener("SPI"));
		ClickConfigurationProperty.get("SPI").addListener(observable -> handleSpiEnable());

		ClickConfigurationProperty.put("UART", new SimpleBooleanProperty(ClickConfiguration.get("UART")));
		ClickConfigurationProperty.get("UART").addListener(new SubModuleEnableListener("UART"));
		ClickConfigurationProperty.get("UART").addListener(observable -> handleUartEnable());

		ClickConfigurationProperty.put("PWM", new SimpleBooleanProperty(ClickConfiguration.get("PWM")));
		ClickConfigurationProperty.get("PWM").addListener(new SubModuleEnableListener("PWM"));

		ClickConfigurationProperty.put("TMR", new SimpleBooleanProperty(ClickConfiguration.get("TMR")));
		ClickConfigurationProperty.get("TMR").addListener(new SubModuleEnableListener("TMR"));

		ClickConfigurationProperty.put("DELAY", new SimpleBooleanProperty(ClickConfiguration.get("DELAY")));
		ClickConfigurationProperty.get("DELAY").addListener(new SubModuleEnableListener("DELAY"));

		// Setup for configuration submodule
		SubModuleConfigurationTopics.put("ANOUT",  "ADCSIMPLE/interface");
		SubModuleViewerTopics.put("ANOUT", "");

		SubModuleConfigurationTopics.put("I2C",  "CLICKSUBMODULE/i2cSimple");

		SubModuleConfigurationTopics.put("SPI",  "CLICKSUBMODULE/spi");

		SubModuleConfigurationTopics.put("UART",  "CLICKSUBMODULE/eusart");
		SubModuleViewerTopics.put("UART", "CLICKSUBMODULE/eusartSelector");

		SubModuleConfigurationTopics.put("PWM", "CLICKSUBMODULE/pwmSelector");

		SubModuleConfigurationTopics.put("TMR",  "CLICKSUBMODULE/tmrSelector");

		SubModuleConfigurationTopics.put("DELAY", "DELAY/interface");

		// The SPI helper receives spiConfigurationName as it is at this point, before the default
		// below may set it.
		SubModuleSubscriberMap.put("ANOUT", new ADCSubscriptionHelper(this));
		SubModuleSubscriberMap.put("I2C", new I2CSimpleSubscriptionHelper(this));
		SubModuleSubscriberMap.put("SPI", new SPISubscriptionHelper(this, this.spiConfigurationName));
		SubModuleSubscriberMap.put("UART", new UARTSubscriptionHelper(this));
		SubModuleSubscriberMap.put("PWM", new PWMSubscriptionHelper(this));
		SubModuleSubscriberMap.put("TMR", new TMRSubscriptionHelper(this));
		SubModuleSubscriberMap.put("DELAY", new DelaySubscriptionHelper(this));

		// With no name set before bind(), SPI defaults to the module name, MODE3, MIDDLE sampling,
		// speed 250 and MASTER; otherwise a SLAVE operation swaps in the slave topic and slave
		// helper for SPI.
		if (this.spiConfigurationName.isEmpty()) {
			this.setSpiConfiguration(this.moduleName, "MODE3", "MIDDLE", "250", "MASTER");
		} else {
			if (this.spiPublisher.getSpiOperation().equalsIgnoreCase("SLAVE")) {
				SubModuleConfigurationTopics.put("SPI",  "CLICKSUBMODULE/spiSlave");
				SubModuleSubscriberMap.put("SPI", new SPISlaveSubscriptionHelper(this));
			}
		}

		// Default UART uses the module name and 9600 baud, with interrupts "disabled" through the
		// two-argument overload.
		if (this.uartConfigurationName.isEmpty()) {
			this.setUartConfiguration(this.moduleName, "9600");
		}

		// The ADC channel name falls back to the module name when none was given.
		if (this.adcChannelName.isEmpty()) {
			this.adcChannelName = this.moduleName;
		}

	}

	public String getClickName() {
		return this.module.getName();
	}

	public BooleanProperty getHasConfiguration() {
		return this.hasConfiguration;
	}

	public SpiConfigurationPublisher getSpiPublisher() {
		return this.spiPublisher;
	}

	public Map<String, TitledPane> getSubModulePaneConfiguration() {
		return SubModulePaneConfiguration;
	}

	private Map<String, SubModulePojo> getSubModules() {
		return MIKROBASEController.submodules;
	}

	@Override
	public MIKROBASE getModule() {
		return (MIKROBASE) this.module;
	}


	/**
	 * Creates the token keys that generation and validation read; each enable key starts from the
	 * current ClickConfiguration flag, so a flag turned on in the constructor gives "enabled".
	 */
	protected void createCustomKeys() {
		store = ServiceFactory.getProjectService().getProject().getTokenStore();

		MIKROBASECustomKey = tokenKeys.addCustomKey("MIKROBASE_CustomKeyName", "InitialValue");
		ClickEnableTokenMap.put("UART", tokenKeys.addCustomKey("uartEnable", getOption(ClickConfiguration.get("UART"))));
		ClickEnableTokenMap.put("SPI", tokenKeys.addCustomKey("spiEnable", getOption(ClickConfiguration.get("SPI"))));
		ClickEnableTokenMap.put("I2C", tokenKeys.addCustomKey("i2cEnable", getOption(ClickConfiguration.get("I2C"))));
		ClickEnableTokenMap.put("ANOUT", tokenKeys.addCustomKey("adcEnable", getOption(ClickConfiguration.get("ANOUT"))));
		ClickEnableTokenMap.put("PWM", tokenKeys.addCustomKey("pwmEnable", getOption(ClickConfiguration.get("PWM"))));
		ClickEnableTokenMap.put("TMR", tokenKeys.addCustomKey("tmrEnable", getOption(ClickConfiguration.get("TMR"))));
		ClickEnableTokenMap.put("DELAY", tokenKeys.addCustomKey("delayEnable", getOption(ClickConfiguration.get("DELAY"))));

		// INT and RESET enable keys are not put in ClickEnableTokenMap; reloaded() looks them up
		// by name instead.
		tokenKeys.addCustomKey("intEnable", getOption(ClickConfiguration.get("INT")));
		tokenKeys.addCustomKey("resetEnable", getOption(ClickConfiguration.get("RESET")));

		spiSSKey = tokenKeys.addCustomKey("spiSlaveSelect", "disabled");
		intPinKey = tokenKeys.addCustomKey("intPin", "disabled");
		resetPinKey = tokenKeys.addCustomKey("resetPin", "disabled");
		analogPinKey = tokenKeys.addCustomKey("analogPin", "disabled");
                // Example generation starts "enabled", and the library marker starts "disabled"
                // until load() or reloaded() finds the library.
                generateExampleKey = tokenKeys.addCustomKey("generateExample", "enabled");
                 foundationServicesLoaded = tokenKeys.addCustomKey("isFoundationServicesLibraryLoaded", "disabled");
	}

	/**
	 * Maps a flag to the token text, for example true to "enabled" and false to "disabled".
	 */
	private String getOption(boolean value) {
		return value ? "enabled" : "disabled";
	}

	/**
	 * Loads the submodule behind an interface name and counts one more reference to it; a null
	 * name returns without effect.
	 */
	public void loadSubModule(String moduleName) {
		if (null == moduleName) {
			return;
		}
		// The submodule comes from the interface's subscription helper via its publisher's
		// controller, so the helper must already be subscribed, as configureSubModule does first.
		IModule subModule = SubModuleSubscriberMap.get(moduleName).getPublisher().getController().getModule();
		IModule subModuleViewer = SubModuleSubscriber.getModule(SubModuleViewerTopics.get(moduleName));

		/*
		 * If the module manager has not been notified of the loaded sub module, do that.
		 * If there is a viewer, load that now too.
		 */
		if (null != subModule) {
			// The module service is asked to load the submodule, and its viewer if any, only when
			// the submodule is not already loaded.
			if(!subModule.getController().isLoaded()) {
				ServiceFactory.getModuleService().loadModule(subModule);
				if (subModuleViewer != null)
					ServiceFactory.getModuleService().loadModule(subModuleViewer);
			}
			// First use stores a record with count 1; each later call adds one, so two loads give
			// a count of 2.
			if(getSubModules().get(moduleName) == null) {
				getSubModules().put(moduleName, new SubModulePojo(subModule));
			} else {
				SubModulePojo pojo = getSubModules().get(moduleName);
				Integer referenceCount = pojo.referenceCount;
				pojo.referenceCount = pojo.referenceCount + 1;
			}


			// When the interface has a viewer topic, the viewer module, not the submodule, is
			// placed into the interface's pane; a null module skips this.
			if (SubModuleViewerTopics.containsKey(moduleName)) {
				subModule = subModuleViewer;
			}
			if (null != subModule) {
				if (  (null != this.getModule().getViewer() ) && (null != subModule.getViewer()) ) {
					this.getModule().getViewer().assignViewer(SubModulePaneConfiguration.get(moduleName), subModule);
				}
			}
		}

		if (SubModuleViewerTopics.containsKey(moduleName)) {
		}
	}


	/**
	 * Drops one reference; when the count reaches zero the submodule and its viewer are unloaded
	 * and the record removed. For example, a count of 2 becomes 1 and the module stays loaded, and
	 * the next call brings it to 0 and unloads it.
	 */
	void unloadSubmodule(String moduleName) {
		// An interface that was never loaded, or was already removed, is ignored.
		if (getSubModules().get(moduleName) == null)
			return;

		IModule mod = getSubModules().get(moduleName).module;
		IModule modViewer = SubModuleSubscriber.getModule(SubModuleViewerTopics.get(moduleName));

		SubModulePojo pojo = getSubModules().get(moduleName);
		Integer referenceCount = pojo.referenceCount;
		pojo.referenceCount = pojo.referenceCount - 1;


		if(getSubModules().get(moduleName).referenceCount == 0) {
			ServiceFactory.getModuleService().unloadModule(mod);
			if (modViewer != null)
				ServiceFactory.getModuleService().unloadModule(modViewer);
			getSubModules().remove(moduleName);
		}

	}

	/**
	 * Runs configureSubModule for each interface whose property is currently true.
	 */
	void connectSubmodules() {
		for (Map.Entry<String, BooleanProperty> moduleEnabled : ClickConfigurationProperty.entrySet()) {
			if (moduleEnabled.getValue().get()) {
				configureSubModule(moduleEnabled.getKey());
			}
		}
	}



	@Override
	protected void load() {
		// Submodules are connected before the SPI, UART and ADC handlers publish settings and
		// before the base load runs.
		this.connectSubmodules();

		if (ClickConfiguration.get("SPI")) {
			handleSpiEnable();
		}

		if (ClickConfiguration.get("UART")) {
			handleUartEnable();
		}

		if (ClickConfiguration.get("ANOUT")) {
			handleAdcEnable();
		}

		super.load();
                
                // Set after super.load(), so this replaces any path given earlier through
                // setExamplePath; a module named Foo gets "examples/Foo_example.c".
                this.examplePath = "examples/" + this.module.getController().getModule().getName() + "_example.c";

                // Any library whose text form contains "FoundationServices" turns the marker on;
                // otherwise it keeps its value and validate() warns.
                for (ILibrary library : ServiceFactory.getLibraryService().getLibraries())
                {
                    if (library.toString().contains("FoundationServices"))
                    {
                        tokenStore.setValue(foundationServicesLoaded, "enabled");
                    }
                }  
	}

	@Override
	protected boolean calculateDerivedValues(ITokenKey key) {

		// The pin mapper sees each key before the base class computes derived values for it.
		pinMapper.onKeySet(key);
		return super.calculateDerivedValues(key);
	}


	@Override
	protected void reload() {
		super.reload();
		// Clears the shared submodule map, so counts restart from zero when reloaded() connects
		// the submodules again.
		this.getSubModules().clear();
	}

	/**
	 * Repeats the load() steps and also re-applies the INT and RESET handlers from their stored
	 * enable tokens, but does not call the base load or reset the example path.
	 */
	protected void reloaded() {
		this.connectSubmodules();
		if (ClickConfiguration.get("SPI")) {
			handleSpiEnable();
		}

		if (ClickConfiguration.get("UART")) {
			handleUartEnable();
		}

		if (ClickConfiguration.get("ANOUT")) {
			handleAdcEnable();
		}

		if (ClickConfiguration.get("INT")) {
			handleIntEnable(tokenKeys.getCustomKeyForName("intEnable"));
		}

		if (ClickConfiguration.get("RESET")) {
			handleResetEnable(tokenKeys.getCustomKeyForName("resetEnable"));
		}

                
                for (ILibrary library : ServiceFactory.getLibraryService().getLibraries())
                {
                    if (library.toString().contains("FoundationServices"))
                    {
                        tokenStore.setValue(foundationServicesLoaded, "enabled");
                    }
                }  
	}


	@Override
	protected void unload() {
		// After the base unload, all published settings and mapped pins are removed, then each
		// enabled submodule drops its reference.
		super.unload();

		spiPublisher.unpublish();
		uartConfiguration.unpublish();
		adcConfiguration.unpublish();

		pinMapper.removeAllPins();


		for (Map.Entry<String, BooleanProperty> moduleEnabled : ClickConfigurationProperty.entrySet()) {
			if (moduleEnabled.getValue().get()) {
				unConfigureSubModule(moduleEnabled.getKey());
			}
		}
	}


	/**
	 * Shorthand that always uses MASTER operation.
	 */
	public void setSpiConfiguration(String name, String mode, String dataInputSample, String speed) {
		setSpiConfiguration(name, mode, dataInputSample, speed, "MASTER");
	}

	/**
	 * Stores the name reported by getProperties and hands all settings to the SPI publisher.
	 */
	public void setSpiConfiguration(String name, String mode, String dataInputSample, String speed, String operation) {
		spiConfigurationName = name;
		spiPublisher.setSpiConfiguration(name, mode, dataInputSample, speed, operation);
	}

	public void setUartConfiguration(String name, String baudRate, String interruptState) {
		uartConfigurationName = name;
		uartConfiguration.setUartConfiguration(name, baudRate, interruptState);
	}

	/**
	 * Shorthand that leaves UART interrupts "disabled".
	 */
	public void setUartConfiguration(String name, String baudRate) {
		setUartConfiguration(name, baudRate, "disabled");
	}

	/**
	 * Collects the values for code generation; each interface section appears only when its flag
	 * is on.
	 */
	public Map<String,Object> getProperties() {

		Map<String, Object> properties = new HashMap<>();

		if (ClickConfiguration.get("SPI")) {
			// The chip-select pin settings are added only if the pin mapper holds that key in its
			// pin rows.
			if (pinMapper.pinExistsInPinRowTokens(spiSSKey)) {
				properties.put("spiSSPinSettings", pinMapper.getPinSettings(spiSSKey));
			}
		}

		if (ClickConfiguration.get("SPI")) {
			properties.put("spi_configuration", spiConfigurationName);
		}

		if (ClickConfiguration.get("UART")) {
			properties.put("uart_configuration", uartConfigurationName);
		}

		if (ClickConfiguration.get("ANOUT")) {
			properties.put("adc_channel", adcChannelName);
			properties.put("analogPinSettings", pinMapper.getPinSettings(analogPinKey));
		}

		if (ClickConfiguration.get("INT")) {
			properties.put("intPinSettings", pinMapper.getPinSettings(intPinKey));
		}

		if (ClickConfiguration.get("RESET")) {
			properties.put("resetPinSettings", pinMapper.getPinSettings(resetPinKey));
		}

		// Each enabled interface adds its helper's function map under its name plus "Functions",
		// for example "SPIFunctions".
		for (Map.Entry<String, BaseSubscriptionHelper> subscriberMap : SubModuleSubscriberMap.entrySet()) {
			if (ClickConfiguration.get(subscriberMap.getKey())) {
				properties.put(subscriberMap.getKey() + "Functions", subscriberMap.getValue().getFunctionMap());
			}
		}

		properties.put("pinHeader", pinMapper.getPinManagerHeader());
		properties.put("pinManagerHeader", pinMapper.getPinManagerHeader());
		properties.put("portHeader", pinMapper.getPortPinHeader());

		// Both checks are plain substring tests on the device name, so a name containing both
		// "PIC" and "AT" sets both to "true".
		String deviceName = ServiceFactory.getProjectService().getProject().getDeviceName();
		properties.put("isPIC", deviceName.contains("PIC") ? "true" : "false");
		properties.put("isAVR", deviceName.contains("AT") ? "true" : "false");

		return properties;
	}

	@Override
	public Collection<IGeneratable> getGeneratableItems() {
		List<IGeneratable> listOfGeneratableItems = new ArrayList<>();
		for (SubModulePojo mod : getSubModules().values()) {
			listOfGeneratableItems.addAll(mod.module.getController().getGeneratableItems());
		}
		return listOfGeneratableItems;
	}

	public Map<String, Integer>  getIncludeFiles() {
		Map<String, Integer> includeFiles = new HashMap<>();
		return includeFiles;
	}

	public  Map<String, Integer>  getInitializers() {
		Map<String, Integer> initializers = new HashMap<>();
		return initializers;
	}

	/**
	 * Warns only when the key exists with a value, the named interface is on, and the pin mapper
	 * reports no pin selected for that key.
	 */
	private boolean shouldCreateWarningForPin(ITokenKey key, String configuration) {
		return tokenStore.hasKey(key)
				&& tokenStore.hasValue(key)
				&& ClickConfiguration.get(configuration)
				&& (!pinMapper.isPinSelected(key));
	}

	/**
	 * Should create warning for pin boolean.
	 * Does not check whether the related configuration is enabled.
	 * @param key a given key.
	 * @return is a warning required (true or false)
	 */
	public boolean shouldCreateWarningForPin(ITokenKey key) {
		return tokenStore.hasKey(key)
				&& tokenStore.hasValue(key)
				&& (!pinMapper.isPinSelected(key));
	}

	/**
	 * Creates a NotificationAlert with "WARNING" as notificationType
	 * @param statusList List of notifications
	 * @param message display message
	 */
	public void createWarning(List<ANotification> statusList, String message) {
		final ANotification moduleAlert = new NotificationAlert(this, message);
		moduleAlert.propertyType().setValue("WARNING");
		statusList.add(moduleAlert);
	}

	/**
	 * Creates a NotificationAlert
	 * @param statusList List of notifications
	 * @param message display message
	 * @param notificationType type of notification
	 */
	public void createNotification(List<ANotification> statusList, String message, String notificationType) {
		final ANotification moduleAlert = new NotificationAlert(this, message);
		moduleAlert.propertyType().setValue(notificationType);
		statusList.add(moduleAlert);
	}

	/**
	 * Builds one warning per enabled pin that lacks a selected pin, plus one when the library
	 * marker still reads "disabled".
	 */
	protected List<ANotification> validate(Set<ITokenKey> transaction) {
		List<ANotification> statusList = new ArrayList<>();

		if (shouldCreateWarningForPin(spiSSKey,"SPI")) {
			createWarning(statusList, "Select a SPI chip select pin");
		}

		if (shouldCreateWarningForPin(analogPinKey, "ANOUT")) {
			createWarning(statusList, "Select an analog pin");
		}

		if (shouldCreateWarningForPin(intPinKey, "INT")) {
			createWarning(statusList, "Select an interrupt pin");
		}

		if (shouldCreateWarningForPin(resetPinKey, "RESET")) {
			createWarning(statusList, "Select a reset pin");
		}
                
                // The null check covers a marker that was never created because createCustomKeys
                // had not run.
                if ( (foundationServicesLoaded != null) && tokenStore.hasValue(foundationServicesLoaded))
                {
                        if ( ((String) tokenStore.getValue(foundationServicesLoaded)).equals("disabled") )
                        {
                            createWarning(statusList,"Foundation Services Library missing. \n" +
                                                     "Install the Foundation Services Library and reload the Click module");
                        } 
                }
    
		return statusList;
	}

	/**
	 * Reference-counted record for one loaded submodule; a new record starts at count 1.
	 */
	private class SubModulePojo {
		IModule module;
		Integer referenceCount = 1;
		public SubModulePojo(IModule value) {
			this.module = value;
		}
	}

	/**
	 * Reacts to an interface flag change, but only once a pane for that interface has been
	 * registered in SubModulePaneConfiguration.
	 */
	private class SubModuleEnableListener implements InvalidationListener {

		String moduleName;
		public SubModuleEnableListener(String name) {
			this.moduleName = name;
		}

		@Override
		public void invalidated(Observable observable) {

			if (MIKROBASEController.this.SubModulePaneConfiguration.get(moduleName) != null)  {
				if (MIKROBASEController.this.ClickConfigurationProperty.get(moduleName).get()) {
					// An enabled interface is configured only when its pane is still empty, so a
					// pane already showing content is not loaded a second time.
					if (MIKROBASEController.this.SubModulePaneConfiguration.get(moduleName).getContent() == null) {
						configureSubModule(moduleName);
					}
				} else {
					unConfigureSubModule(moduleName);
				}
			}
		}
	}

	/**
	 * Order matters: subscribing first gives loadSubModule a publisher to read the submodule from;
	 * the enable token is updated only when it exists and holds a value.
	 */
	private void configureSubModule(String moduleName) {
		SubModuleSubscriberMap.get(moduleName).subToMe();
		loadSubModule(moduleName);
		ClickConfiguration.put(moduleName, true);
		if (tokenStore.hasKey(ClickEnableTokenMap.get(moduleName)) && tokenStore.hasValue(ClickEnableTokenMap.get(moduleName))) {
			tokenStore.setValue(ClickEnableTokenMap.get(moduleName), "enabled");
		}
	}

	/**
	 * Reverses configureSubModule: drops the reference, empties the pane, unsubscribes, then
	 * clears the flag and sets the token to "disabled".
	 */
	private void unConfigureSubModule(String moduleName) {
		unloadSubmodule(moduleName);
		if (SubModulePaneConfiguration.get(moduleName) != null) {
			SubModulePaneConfiguration.get(moduleName).setContent(null);
		}
		SubModuleSubscriberMap.get(moduleName).unsubFromMe();
		ClickConfiguration.put(moduleName, false);

		if (tokenStore.hasKey(ClickEnableTokenMap.get(moduleName)) && tokenStore.hasValue(ClickEnableTokenMap.get(moduleName))) {
			tokenStore.setValue(ClickEnableTokenMap.get(moduleName), "disabled");
		}
	}

	/**
	 * Enabling SPI adds a digital output chip-select pin named nCS and publishes the SPI settings;
	 * disabling removes both.
	 */
	private void handleSpiEnable() {
		if (ClickConfigurationProperty.get("SPI").get()) {
			pinMapper.addPin("nCS", spiSSKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
			spiPublisher.publishSpiConfiguration();
		} else {
			pinMapper.removePin(spiSSKey);
			spiPublisher.unpublish();
		}
	}

	private void handleUartEnable() {
		if (ClickConfigurationProperty.get("UART").get()) {
			uartConfiguration.publishModuleConfiguration();
		} else {
			uartConfiguration.unpublish();
		}
	}

	private void handleAdcEnable() {
		if (ClickConfigurationProperty.get("ANOUT").get()) {
			// The analog input pin is offered from the pins that the ADC subscription helper
			// reports.
			pinMapper.addPin("AN", analogPinKey, FunctionDirection.INPUT, FunctionType.ANALOG, ((ADCSubscriptionHelper)SubModuleSubscriberMap.get("ANOUT")).getAdcPins());
			adcConfiguration.publishModuleConfiguration();
		} else {
			pinMapper.removePin(analogPinKey);
			adcConfiguration.unpublish();
		}
	}

	/**
	 * Invoked when the analogPin custom key is set; it always reports success.
	 */
	@MCCOnSetFunction(custom = "analogPin")
	public boolean setAdcChannel(ITokenKey key) {
		adcConfiguration.setAdcChannel();
		return true;
	}

	/**
	 * The stored value "enabled" adds a digital input INT pin; null or any other value removes it,
	 * and the INT flag follows the same test.
	 */
	@MCCOnSetFunction(custom = "intEnable")
	public boolean handleIntEnable(ITokenKey key) {
		String value = (String)tokenStore.getValue(key);
		if (value == null ? "enabled" == null : value.equals("enabled")) {
			pinMapper.addGPIOPin("INT", intPinKey, FunctionDirection.INPUT, FunctionType.DIGITAL);
		} else {
			pinMapper.removeGPIOPin(intPinKey);
		}
		ClickConfiguration.put("INT", "enabled".equals(value));
		return true;
	}

	/**
	 * Same as the interrupt handler, but for a digital output RESET pin and the RESET flag.
	 */
	@MCCOnSetFunction(custom = "resetEnable")
	public boolean handleResetEnable(ITokenKey key) {
		String value = (String)tokenStore.getValue(key);
		if (value == null ? "enabled" == null : value.equals("enabled")) {
			pinMapper.addGPIOPin("RESET", resetPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
		} else {
			pinMapper.removeGPIOPin(resetPinKey);
		}
		ClickConfiguration.put("RESET", "enabled".equals(value));
		return true;
	}
        
        protected final void setInfoDescriptionText(String infoDescriptionText) {
            this.infoDescriptionText = infoDescriptionText;
        }
        
        protected final void setInfoPageLink(String infoPageLink) {
            this.infoPageLink = infoPageLink;
        }
        
        protected final void setInfoBoardImageStream(InputStream infoBoardImageStream) {
            this.infoBoardImageStream = infoBoardImageStream;
        }
        
        protected final void setExampleDescription(String exampleDescription) {
            this.exampleDescription = exampleDescription;
        }
        
        protected final void setExamplePath(String examplePath) {
            this.examplePath = examplePath;
        }

	public String getInfoDescriptionText() {
		return this.infoDescriptionText;
	}

	public String getInfoPageLink() {
                return this.infoPageLink;
	}

	public InputStream getBoardImageStream() {
                return this.infoBoardImageStream;
	}

	/**
	 * A null board image stream makes the Image constructor throw NullPointerException, so the
	 * bundled logo resource is used instead; if that resource is also missing, null is returned.
	 */
	public Image getBoardImage() {
                try {
                        return new Image(getBoardImageStream());
                } catch (NullPointerException e) {
                        try {
                                return new Image(MIKROBASEController.class.getResourceAsStream("mikroeLogo_large.png"));
                        } catch (NullPointerException ee) {
                                return null;
                        }
                }
	}

	public String getExampleDescription() {
                return this.exampleDescription;
	}

	public String getExamplePath() {
                return this.examplePath;
	}
        
        /**
         * Reads the generateExample token, which starts as "enabled"; any other value means no
         * example is generated.
         */
        public Boolean getMustGenerateExample() {
            String mustGenerateExample = this.getTokenManager().getValueForCustomKeyByKey(generateExampleKey);
            return mustGenerateExample.equals("enabled");
        }
}
