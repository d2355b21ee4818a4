/*
 * Configures the Air Quality click, which uses one analog output line (ANOUT), and feeds the code
 * generator. createCustomKeys adds a reference-voltage token that defaults to 5.0 and offers 3.3
 * as well. getGeneratableItems passes the base properties, the ADC range and that voltage to an
 * AirQualityGenerator. validate reads the ADC settings exposed by the ANOUT subscription helper
 * and warns when the positive or negative reference is not VDD or VSS. The private helpers chain
 * together: the subscriber lookup feeds the extended-interface map, which feeds the single-value
 * lookup that validation and the range calculation both use.
 */
package com.microchip.mikrobus.AirQuality;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mikrobus.MIKROBASEController;
import com.microchip.mikrobus.subscriberHelpers.ADCSubscriptionHelper;
import com.microchip.mikrobus.subscriberHelpers.BaseSubscriptionHelper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class AirQualityController extends MIKROBASEController {
    /**
     * Name of the custom token that the viewer's referenceVoltage combo box is bound to. The
     * templates also receive it under the same key.
     */
    protected static final String REFERENCE_VOLTAGE_KEY_NAME = "referenceVoltage";
    protected static final String REFERENCE_VOLTAGE_DEFAULT = "5.0";
    
    protected ITokenKey AirQualityCustomKey;
    protected ITokenKey enableModule;

    public AirQualityController() {
        // Marks ANOUT as both a capability and an active configuration of this click;
        // getADCSubscriber later looks up its helper under the same ANOUT key.
        ClickCapabilities.put("ANOUT", true);
        ClickConfiguration.put("ANOUT", true);
        this.setInfoDescriptionText("Air quality click carries an MQ-135 sensor for detecting poisonous "
                        + "gases that impact air quality in homes and offices. The gas sensing layer on "
                        + "the sensor unit is made  of tin dioxide (SnO2), which has lower conductivity in clean air. ");
        this.setInfoPageLink("https://shop.mikroe.com/click/sensors/air-quality");
        this.setInfoBoardImageStream(AirQualityController.class.getResourceAsStream("air-quality-large_default-12x.jpg"));
        this.setExampleDescription("This example shows a basic way of obtaining a reading using the sensor");

    }

    // load custom tokens into controller
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        tokenKeys.addCustomKey(REFERENCE_VOLTAGE_KEY_NAME, REFERENCE_VOLTAGE_DEFAULT);
        // Adds 3.3 as a choice alongside the 5.0 default.
        tokenKeys.addCustomOptionKey(REFERENCE_VOLTAGE_KEY_NAME, "3.3");
        
    }

    @Override
    protected void load()  {
        super.load();
    }

    @Override
    protected void reloaded() {
        super.reloaded();
    }
    
    // generate items

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();
        AirQualityGenerator generator = new AirQualityGenerator();
        generator.setModule(this.getModule());
        generator.addItems(super.getProperties());
        // adcRange is 2 raised to the ADC resolution, as a decimal string, for example 1024 for a
        // 10-bit ADC.
        generator.addItem("adcRange", getADCRange());
        generator.addItem(REFERENCE_VOLTAGE_KEY_NAME, tokenKeys.getValueForCustomKeyByName(REFERENCE_VOLTAGE_KEY_NAME));
       
        // Click-specific files come before whatever the base controller generates.
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String , Integer> includeFiles = new HashMap<String, Integer>();
       
        // fill the includes here if needed
        
        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String , Integer> initializers = new HashMap<String, Integer>();

        // fill the initializers here if needed
        
        return initializers;
    }

    // Validation
    
    @Override
    protected List<ANotification> validate( Set<ITokenKey> transaction ) {
        List<ANotification> statusList = super.validate(transaction);
        
        // Values arrive lower-cased, so a reference named VDD_Ref still passes the vdd check; an
        // empty value or a missing key raises no warning.
        getExtendedInterfaceValue("positiveRef").ifPresent(posRef -> {
                if (!posRef.isEmpty() && !posRef.contains("vdd")) { 
                    ANotification alert = new NotificationAlert(this, "Use VDD as the ADC positive reference.");
                    alert.propertyType().setValue("WARNING");
                    statusList.add(alert);
                }
            });

        // Same check for the negative reference, whose value must contain vss.
        getExtendedInterfaceValue("negativeRef").ifPresent(negRef -> {
                if (!negRef.isEmpty() && !negRef.contains("vss")) { 
                    ANotification alert = new NotificationAlert(this, "Use VSS as the ADC negative reference.");
                    alert.propertyType().setValue("WARNING");
                    statusList.add(alert);
                }
            });
                
        return statusList;
    }

    @Override
    protected void moduleLoaded(IModuleController controller) {
        super.moduleLoaded(controller);
    }

    @Override
    protected void moduleUnloaded(IModuleController controller) {
        super.moduleUnloaded(controller);
    }

    /**
     * Returns null when nothing is subscribed under ANOUT or the entry is some other helper type,
     * so callers must test for null.
     */
    private ADCSubscriptionHelper getADCSubscriber() {
        BaseSubscriptionHelper adcSubscriber = SubModuleSubscriberMap.get("ANOUT");
        ADCSubscriptionHelper adcSubscriptionHelper = null;
        if (adcSubscriber instanceof ADCSubscriptionHelper) {
            adcSubscriptionHelper = (ADCSubscriptionHelper) adcSubscriber;
        }
        return adcSubscriptionHelper;
    }

    private Map<String,String> getExtendedInterface() {
        ADCSubscriptionHelper adcSubscriber = getADCSubscriber();
        // Falls back to an empty map, so without an ADC subscription every lookup below comes back
        // empty.
        return (adcSubscriber != null ? adcSubscriber.getExtendedInterface() : new HashMap<String,String>());
    }

    private Optional<String> getExtendedInterfaceValue( String key ) {
        Map<String,String> extendedInterface = getExtendedInterface();
        // Present values are lower-cased before they are returned.
        return (extendedInterface.containsKey(key) ? Optional.of(extendedInterface.get(key).toLowerCase()) : Optional.empty());
    }

    private String getADCRange( ) {
        // Without an adcResolution entry, a 10-bit ADC is assumed.
        String resolution = getExtendedInterfaceValue("adcResolution").orElse("10");
        // Worked example: a resolution of 12 gives 2^12 = 4096. The value must parse as an int, or
        // parseInt throws NumberFormatException.
        return new BigInteger("2").pow(Integer.parseInt(resolution)).toString();
    }

}
