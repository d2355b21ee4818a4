/*
 * Provides the configuration and code-generation logic for a CAN-over-SPI click board. Custom keys
 * hold the clock, baud rate, time-quanta count and three segment lengths. The on-set handlers keep
 * the derived state in step as the user edits them: the list of valid TQ counts, the segment
 * defaults and the sample-point label. A bound table model holds CAN ID rows, each tied to a mask,
 * a filter and a receive buffer. At generation time the table and timing keys are turned into
 * filter, mask and CNF1–CNF3 register bytes plus two C comment headers, and are handed to a
 * generator together with the base class's items.
 */
package com.microchip.mikrobus.CANSPI;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.annotation.MCCOnSetFunction;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.core.tokenManager.ITokenKey;
import com.microchip.mcc.core.tokenManager.PropertyTokenManager;
import com.microchip.mikrobus.MIKROBASEController;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CANSPIController extends MIKROBASEController {

    /**
     * Table of CANSPIIDRow entries; each row's filter name decides which filter register its ID
     * feeds during generation.
     */
    public CANSPIModel model = new CANSPIModel();
    /**
     * Rebuilt on every load and reload so the model's properties stay bound to the module's
     * tokens.
     */
    PropertyTokenManager modelManager;
    /**
     * TQ counts accepted for the current clock and baud rate. calcAllTQs rewrites it and validate
     * reads it, so the list is empty until calcAllTQs has run once, and until then every selected
     * TQ gets a warning.
     */
    List<Integer> listWithAllValidTq = new LinkedList<Integer>();
    

    //<editor-fold defaultstate="collapsed" desc="keys">
    protected static final String URL_BAUDRATE = "canBaudComboBox";
    protected static final String URL_RECTQS = "canRecomTqs";
    protected static final String URL_TQVAL = "canTqComboBox";
    protected static final String CLOCK_FREQ = "clockFreqComboBox";
    protected static final String BRP = "baudRatePrescaler";
    protected static final String URL_PRSEG = "canPrSegKey";
    protected static final String URL_SEG1PH = "canSeg1PhKey";
    protected static final String URL_SEG2PH = "canSeg2PhKey";
    protected static final String CAN_SAMPLE_POINT = "canSamplePoint";
    /**
     * Serves both as the key name of the read-only recommended-TQ label and as the text shown in
     * it when no TQ count fits.
     */
    public  static final String CAN_REC_TQ = "--";
    
    protected CustomKey clockFreqKey;
    protected CustomKey baudRateComboBoxKey;
    protected CustomKey canModeComboBoxKey ;
    protected CustomKey canTqComboBoxKey;
    protected CustomKey canRecTqsKey;
    private CustomKey canSamplePtKey;
    protected CustomKey brpKey;
    protected CustomKey seg1Key;
    protected CustomKey seg2Key;
    protected CustomKey propKey;

    
    
    private final String SPI_CONFIGURATION_NAME = "CANSPI";
    protected ITokenKey enableModule;
    
    //</editor-fold>

    public CANSPIController() {
        // Marks the click as needing the SPI bus, both in its configuration and in its
        // capabilities.
        ClickConfiguration.put("SPI", true);
        ClickCapabilities.put("SPI", true);
        
        setSpiConfiguration(SPI_CONFIGURATION_NAME, "MODE0", "END", "100");
        setInfoDescriptionText("CAN SPI Click is an accessory board in mikroBUS form factor. \n"
                + "It is the best solution to add CAN connectivity to your \n"
                + "microcontroller with SPI interface. The board features an \n"
                + "MCP2551 CAN transceiver which provides CAN serial communication\n"
                + "physical layer in accordance with the circuit which ISO 11898 \n"
                + "standard.It is designed for operation especially in harsh environments. These devices feature cross-wire protection, \n"
                + "loss-of-ground and overvoltage protection, overtemperature \n"
                + "protection,as well as wide common-mode range.");
        setInfoPageLink("https://shop.mikroe.com/click/interface/can-spi-5v");
        setInfoBoardImageStream(CANSPIController.class.getResourceAsStream("clickCANSPI.png"));
        setExampleDescription("This is a basic example of how to use CAN SPI click");
       
    }

    
    public CANSPIModel getModel() {
        return model;
    }
    
    @Override
    public String getClickName() { 
        return "CAN_SPI";
    }
    
    
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
        
        // Default clock of 10MHz. calculateBRP and calcAllTQs turn this text into 10000000 by
        // replacing the unit suffix with zeros.
        this.clockFreqKey = this.tokenKeys.addCustomKey(CLOCK_FREQ,"10MHz");
        
        // read-only label that shows the valid time quanta values
        this.canRecTqsKey = this.tokenKeys.addCustomKey(CAN_REC_TQ);
        
        //read only label that shows CAN sample point
        this.canSamplePtKey = this.tokenKeys.addCustomKey(CAN_SAMPLE_POINT);
        
        // baud rate prescaler
        this.brpKey = this.tokenKeys.addCustomKey(BRP);
        
        //option to choose can baud rate
        this.baudRateComboBoxKey = this.tokenKeys.addCustomKey(URL_BAUDRATE,"125kbps");
        // Each option text must end in kbps or Mbps, because the baud parsers only replace those
        // suffixes; for example "1Mbps" becomes 1000000.
        this.tokenKeys.addCustomOptionKey(URL_BAUDRATE, "20kbps");
        this.tokenKeys.addCustomOptionKey(URL_BAUDRATE, "50kbps");
        this.tokenKeys.addCustomOptionKey(URL_BAUDRATE, "100kbps");
        this.tokenKeys.addCustomOptionKey(URL_BAUDRATE, "125kbps");
        this.tokenKeys.addCustomOptionKey(URL_BAUDRATE, "200kbps");
        this.tokenKeys.addCustomOptionKey(URL_BAUDRATE, "250kbps");
        this.tokenKeys.addCustomOptionKey(URL_BAUDRATE, "500kbps");
        this.tokenKeys.addCustomOptionKey(URL_BAUDRATE, "625kbps");
        this.tokenKeys.addCustomOptionKey(URL_BAUDRATE, "1Mbps");
        
        //option to choose number of time quanta
        this.canTqComboBoxKey = this.tokenKeys.addCustomKey(URL_TQVAL,"8");
        
        // Selectable TQ counts run from 8 to 25. validate parses the chosen text as an integer.
        String[] tqCustomOptions = {"8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25"};
        this.tokenKeys.addCustomOptionKey(URL_TQVAL, tqCustomOptions);
        
        
        // Segment options share the " x TQ" suffix, which every reader strips before calling
        // parseInt. A single-digit count is also assumed by getBaudRate, which reads only the
        // first character.
        String[] segCustomOptions = {"1 x TQ","2 x TQ","3 x TQ","4 x TQ","5 x TQ","6 x TQ","7 x TQ","8 x TQ"};
        
        //user sets the value in this drop down menu
        this.seg1Key = this.tokenKeys.addCustomKey(URL_SEG1PH, "1 x TQ");
        this.tokenKeys.addCustomOptionKey(URL_SEG1PH, segCustomOptions);
        
        //user sets the value in this drop down menu
        this.seg2Key = this.tokenKeys.addCustomKey(URL_SEG2PH, "2 x TQ");
        this.tokenKeys.addCustomOptionKey(URL_SEG2PH, segCustomOptions);
        
        //user sets the value in this drop down menu
        this.propKey = this.tokenKeys.addCustomKey(URL_PRSEG, "4 x TQ");
        this.tokenKeys.addCustomOptionKey(URL_PRSEG, segCustomOptions);

    }
    
    @Override
    protected void load() { 
        super.load();
        
        // Binding has to come before loadTokens so that saved values flow into the model; only
        // after that is the emptiness check below meaningful.
        modelManager = new PropertyTokenManager(this, model);
        modelManager.bind();
        modelManager.loadTokens();
        
        // Seeds three example rows only when no saved rows were loaded, so a user's existing table
        // is never overwritten.
        if (model.data.size() == 0) {
            model.add(new CANSPIIDRow("0x444", "Acceptance Mask 0", "Filter 0", "RXB0"));
            model.add(new CANSPIIDRow("0x555", "Acceptance Mask 0", "Filter 1", "RXB0"));
            model.add(new CANSPIIDRow("0x666", "Acceptance Mask 1", "Filter 2", "RXB1"));
        }
    }
    
    @Override
    protected void reloaded() {
        super.reloaded();
        
        // A reload creates a new token manager, rebinds it to the same model and reloads the saved
        // rows.
        modelManager = new PropertyTokenManager(this, model);
        modelManager.bind();
        modelManager.loadTokens();
        
        // The TQ list is derived state and is not saved, so it is recomputed here; without it
        // validate would flag every TQ choice after a reload.
        calcAllTQs();   //calculate all valid TQs
        refreshBRGCONs(); //populate the registers
    }
    
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        // Collects this click's own items first and then the base class's items, in that order.
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<IGeneratable>();
        CANSPIGenerator generator = new CANSPIGenerator();

         generator.setModule(this.getModule());

        // The base properties are added before the register bytes so the generator sees the common
        // click settings alongside the CAN ones.
        generator.addItems(super.getProperties());

       
        
        // Each filter contributes the four bytes of the first address whose row names it; a filter
        // with no rows gets 0x00 in all four. The same pattern repeats for filters 0 through 5.
        List<CANSPIAddress> flt0 = getFilter("Filter 0"); //captures filter0
        if (flt0.size() > 0) {
            generator.addItem("rxf0eidh", String.format("0x%02X", flt0.get(0).i_eidh));
            generator.addItem("rxf0eidl", String.format("0x%02X", flt0.get(0).i_eidl));
            generator.addItem("rxf0sidh", String.format("0x%02X", flt0.get(0).i_sidh));
            generator.addItem("rxf0sidl", String.format("0x%02X", flt0.get(0).i_sidl));
        }
        if (flt0.isEmpty()) {
            generator.addItem("rxf0eidh", String.format("0x%02X", 0x00));
            generator.addItem("rxf0eidl", String.format("0x%02X", 0x00));
            generator.addItem("rxf0sidh", String.format("0x%02X", 0x00));
            generator.addItem("rxf0sidl", String.format("0x%02X", 0x00));
        }

        List<CANSPIAddress> flt1 = getFilter("Filter 1");
        if (flt1.size() > 0) {
            generator.addItem("rxf1eidh", String.format("0x%02X", flt1.get(0).i_eidh));
            generator.addItem("rxf1eidl", String.format("0x%02X", flt1.get(0).i_eidl));
            generator.addItem("rxf1sidh", String.format("0x%02X", flt1.get(0).i_sidh));
            generator.addItem("rxf1sidl", String.format("0x%02X", flt1.get(0).i_sidl));
        }
        if (flt1.isEmpty()) {
            generator.addItem("rxf1eidh", String.format("0x%02X", 0x00));
            generator.addItem("rxf1eidl", String.format("0x%02X", 0x00));
            generator.addItem("rxf1sidh", String.format("0x%02X", 0x00));
            generator.addItem("rxf1sidl", String.format("0x%02X", 0x00));
        }

        List<CANSPIAddress> flt2 = getFilter("Filter 2");
        if (flt2.size() > 0) {
            generator.addItem("rxf2eidh", String.format("0x%02X", flt2.get(0).i_eidh));
            generator.addItem("rxf2eidl", String.format("0x%02X", flt2.get(0).i_eidl));
            generator.addItem("rxf2sidh", String.format("0x%02X", flt2.get(0).i_sidh));
            generator.addItem("rxf2sidl", String.format("0x%02X", flt2.get(0).i_sidl));
        }
        if (flt2.isEmpty()) {
            generator.addItem("rxf2eidh", String.format("0x%02X", 0x00));
            generator.addItem("rxf2eidl", String.format("0x%02X", 0x00));
            generator.addItem("rxf2sidh", String.format("0x%02X", 0x00));
            generator.addItem("rxf2sidl", String.format("0x%02X", 0x00));
        }

        List<CANSPIAddress> flt3 = getFilter("Filter 3");
        if (flt3.size() > 0) {
            generator.addItem("rxf3eidh", String.format("0x%02X", flt3.get(0).i_eidh));
            generator.addItem("rxf3eidl", String.format("0x%02X", flt3.get(0).i_eidl));
            generator.addItem("rxf3sidh", String.format("0x%02X", flt3.get(0).i_sidh));
            generator.addItem("rxf3sidl", String.format("0x%02X", flt3.get(0).i_sidl));
        }
        if (flt3.isEmpty()) {
            generator.addItem("rxf3eidh", String.format("0x%02X", 0x00));
            generator.addItem("rxf3eidl", String.format("0x%02X", 0x00));
            generator.addItem("rxf3sidh", String.format("0x%02X", 0x00));
            generator.addItem("rxf3sidl", String.format("0x%02X", 0x00));
        }

        List<CANSPIAddress> flt4 = getFilter("Filter 4");
        if (flt4.size() > 0) {
            generator.addItem("rxf4eidh", String.format("0x%02X", flt4.get(0).i_eidh));
            generator.addItem("rxf4eidl", String.format("0x%02X", flt4.get(0).i_eidl));
            generator.addItem("rxf4sidh", String.format("0x%02X", flt4.get(0).i_sidh));
            generator.addItem("rxf4sidl", String.format("0x%02X", flt4.get(0).i_sidl));
        }
        if (flt4.isEmpty()) {
            generator.addItem("rxf4eidh", String.format("0x%02X", 0x00));
            generator.addItem("rxf4eidl", String.format("0x%02X", 0x00));
            generator.addItem("rxf4sidh", String.format("0x%02X", 0x00));
            generator.addItem("rxf4sidl", String.format("0x%02X", 0x00));
        }

        List<CANSPIAddress> flt5 = getFilter("Filter 5");
        if (flt5.size() > 0) {
            generator.addItem("rxf5eidh", String.format("0x%02X", flt5.get(0).i_eidh));
            generator.addItem("rxf5eidl", String.format("0x%02X", flt5.get(0).i_eidl));
            generator.addItem("rxf5sidh", String.format("0x%02X", flt5.get(0).i_sidh));
            generator.addItem("rxf5sidl", String.format("0x%02X", flt5.get(0).i_sidl));
        }
        if (flt5.isEmpty()) {
            generator.addItem("rxf5eidh", String.format("0x%02X", 0x00));
            generator.addItem("rxf5eidl", String.format("0x%02X", 0x00));
            generator.addItem("rxf5sidh", String.format("0x%02X", 0x00));
            generator.addItem("rxf5sidl", String.format("0x%02X", 0x00));
        }
      
        
       
       //Start of filter Mask Logic  
       
	//Mask0 Logic
        Integer IdType = (0);
        if (flt0.size() != 0) {
            IdType = (flt0.get(0).i_sidl & 0x08);
        } else if (flt1.size() != 0) {
            IdType = (flt1.get(0).i_sidl & 0x08);
        }
        String mask0 = "noIdType";
        String idTypeforMask0 = "Standard";
        if (IdType != 0) {
            idTypeforMask0 = "Extended";
        }
        // Any filter with more than one ID selects a "Multiple" case. Those cases match no switch
        // label and fall to default, which writes 0x00 into all four mask bytes.
        if (idTypeforMask0 == "Standard") {
            if (flt0.size() > 1 || flt1.size() > 1) {
                mask0 = "forMultipleStandardId";
            } else {
                mask0 = "forSingleStandardId";
            }
        } else {
            if (flt0.size() > 1 || flt1.size() > 1) {
                mask0 = "forMultipleExtendedId";
            } else {
                mask0 = "forSingleExtendedId";
            }
        }

        // Only the two single-ID cases write nonzero mask bytes, and each uses fixed byte
        // patterns. For example, one standard ID in Filter 0 gives sidh 0xFF and sidl 0xF0.
        switch (mask0) {
            case "forSingleStandardId":
                generator.addItem("rxm0eidh", "0x00");
                generator.addItem("rxm0eidl", "0x00");
                generator.addItem("rxm0sidh", "0xFF");
                generator.addItem("rxm0sidl", "0xF0");
                break;
            case "forSingleExtendedId":
                generator.addItem("rxm0eidh", "0xFF");
                generator.addItem("rxm0eidl", "0xFF");
                generator.addItem("rxm0sidh", "0xFF");
                generator.addItem("rxm0sidl", "0xE3");

                break;
            default:
                generator.addItem("rxm0eidh", "0x00");
                generator.addItem("rxm0eidl", "0x00");
                generator.addItem("rxm0sidh", "0x00");
                generator.addItem("rxm0sidl", "0x00");
                break;
        }
        
       
        //Mask 1 Logic
        IdType = (0);
        if (flt2.size() != 0) {
                IdType = (flt2.get(0).i_sidl & 0x08);
        } else if (flt3.size() != 0) {
                IdType = (flt3.get(0).i_sidl & 0x08);
        } else if (flt4.size() != 0) {
                IdType = (flt4.get(0).i_sidl & 0x08);
        } else if (flt5.size() != 0) {
                IdType = (flt5.get(0).i_sidl & 0x08);
        }

       
        String mask1 = "noIdType";
        String idTypeforMask1 = "Standard";
        if (IdType != 0) {
            idTypeforMask1 = "Extended";
        }
        if (idTypeforMask1 == "Standard") {
            if (flt2.size() > 1 || flt3.size() > 1 || flt4.size() > 1 || flt5.size() > 1) {
                mask1 = "forMultipleStandardId";
            } else {
                mask1 = "forSingleStandardId";
            }
        } else {
            if (flt2.size() > 1 || flt3.size() > 1 || flt4.size() > 1 || flt5.size() > 1) {
                mask1 = "forMultipleExtendedId";
            } else {
                mask1 = "forSingleExtendedId";
            }
        }
        switch (mask1) {
            case "forSingleStandardId":
                generator.addItem("rxm1eidh", "0x00");
                generator.addItem("rxm1eidl", "0x00");
                generator.addItem("rxm1sidh", "0xFF");
                generator.addItem("rxm1sidl", "0xF0");
                break;
            case "forSingleExtendedId":
                generator.addItem("rxm1eidh", "0xFF");
                generator.addItem("rxm1eidl", "0xFF");
                generator.addItem("rxm1sidh", "0xFF");
                generator.addItem("rxm1sidl", "0xE3");
                break;
            default:
                generator.addItem("rxm1eidh", "0x00");
                generator.addItem("rxm1eidl", "0x00");
                generator.addItem("rxm1sidh", "0x00");
                generator.addItem("rxm1sidl", "0x00");
                break;
        }
           //End of Filter Mask logic
        
        //CANSPI config registers
        /**
         * CNF1
         */
        Integer cnf1Val = this.calculateBRP() & 0x3F;
        generator.addItem("cnf1", String.format("0x%02X", cnf1Val));

        /**
         * CNF2
         */
        String propStr = this.tokenKeys.getValueForCustomKeyByKey(propKey).replace(" x TQ", "");
        Integer propInt = (Integer.parseInt(propStr) - 1);
        Integer propBits = (propInt & 0x07);

        String seg1Str = this.tokenKeys.getValueForCustomKeyByKey(seg1Key).replace(" x TQ", "");
        Integer seg1Int = (Integer.parseInt(seg1Str) - 1);
        Integer seg1Shift = (seg1Int << 3);
        Integer seg1Bits = (seg1Shift & 0x38);

        generator.addItem("cnf2", String.format("0x%02X", (0x80 | seg1Bits | propBits)));

        /**
         * CNF3
         */
        String seg2Str = this.tokenKeys.getValueForCustomKeyByKey(seg2Key).replace(" x TQ", "");
        Integer seg2Int = (Integer.parseInt(seg2Str) - 1);
        Integer seg2Bits = (seg2Int & 0x07);

        generator.addItem("cnf3", String.format("0x%02X", seg2Bits));
        
        //Address table
        generator.addItem("canAddressTable", this.getCanAddressTable());
        
        // Info header for Baud rate
        generator.addItem("canBaudRate", this.getBaudRate());


        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        
        return listOfItemsToGenerate;
    }

    /**
     * Returns the files that are included in the project, mapped to their
     * priority.
     *
     * @return the include files with their priorities
     */
    @Override
    public Map<String, Integer> getIncludeFiles() {
        // Only canspi.h is listed, at priority 500.
        Map<String, Integer> includeFiles = new HashMap<String, Integer>();

        includeFiles.put("canspi.h", 500);

        return includeFiles;
    }

    /**
     * Returns the initializers for MCC, mapped to their priority.
     *
     * @return the initializers with their priorities
     */
    @Override


    public Map<String, Integer> getInitializers() {
        // No initializers are contributed; the map is always empty.
        Map<String, Integer> initializers = new HashMap<String, Integer>();

        return initializers;
    }
    
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        // Warnings are appended to the base class's notifications rather than replacing them.
        List<ANotification> statusList = super.validate(transaction);

        boolean showTQAlert = true;
        
        
        // Validation can run before createCustomKeys or before a TQ value exists; returning early
        // avoids a null key lookup and a parse failure.
        if (canTqComboBoxKey == null) {
            return statusList;
        }
        if (!tokenStore.hasValue(canTqComboBoxKey)) {
            return statusList;
        }

        Integer selectedTqValue = Integer.parseInt((String) tokenStore.getValue(canTqComboBoxKey));
        // The warning stays on unless the selected count equals some entry of the list that
        // calcAllTQs built.
        for (Integer TQs : listWithAllValidTq) {
            if (TQs.equals(selectedTqValue)) {
                showTQAlert = false;
            }
        }
        if (showTQAlert) {

            ANotification na = new NotificationAlert(this, "The CAN module cannot calculate a valid baud rate for the selected Time Quanta and CAN bus speed.");
            na.propertyType().setValue("WARNING");

            statusList.add(na);

        }

        //Validate if the time prosc,phase1,phase2,sync seg adds upto selected Tq
        if (canTqComboBoxKey == null) {
            return statusList;
        }
        // The segment texts are read from the token store without a hasValue check, so they are
        // assumed to be set once the TQ key has a value.
        String TqStr = (String) tokenStore.getValue(canTqComboBoxKey);
        String prsegStr = ((String) tokenStore.getValue(propKey)).replace(" x TQ", "");
        String seg1Str = ((String) tokenStore.getValue(seg1Key)).replace(" x TQ", "");
        String seg2Str = ((String) tokenStore.getValue(seg2Key)).replace(" x TQ", "");

        Integer tqValue = Integer.parseInt(TqStr);
        Integer propTime = Integer.parseInt(prsegStr);
        Integer phase1Time = Integer.parseInt(seg1Str);
        Integer phase2Time = Integer.parseInt(seg2Str);
        Integer syncSeg = 1;

        // Sync is fixed at one TQ. For example, 1 + 4 + 1 + 2 = 8 passes with 8 selected, but
        // fails once the user switches to 10 TQ without lengthening a segment.
        int timingSum = syncSeg + propTime + phase1Time + phase2Time;

        if (timingSum != tqValue) {
            ANotification na = new NotificationAlert(this, "The sum of Sync, Propagation time, Phase1 time, and Phase2 time must be equal to the selected Tq value.");
            na.propertyType().setValue("WARNING");
            statusList.add(na);
        }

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
     * Derives the prescaler as clock / TQ / (2 × baud) − 1, keeping nine decimal places with floor
     * rounding at each division. For example, 10000000 / 8 = 1250000, and 1250000 / 250000 − 1 =
     * 4.
     */
    Integer calculateBRP() {
        String clockValue = this.tokenKeys.getValueForCustomKeyByKey(clockFreqKey);
        clockValue = clockValue.replace("MHz", "000000").replace("kHz", "000");

        BigDecimal clockFreqNum = new BigDecimal(clockValue);

        String baudStr = (String) tokenStore.getValue(baudRateComboBoxKey);
        // Only the kbps and Mbps suffixes are expanded, and any decimal point is removed; any
        // other unit would make the BigDecimal constructor throw.
        BigDecimal baudFreq = new BigDecimal(baudStr.replace("kbps", "000").replace("Mbps", "000000").replace(".", ""));

        String TqStr = (String) tokenStore.getValue(canTqComboBoxKey);
        Integer tqValue = 0;
        tqValue = Integer.parseInt(TqStr);

        BigDecimal lowFactor = new BigDecimal("2");
        lowFactor = lowFactor.multiply(baudFreq);

        BigDecimal topFactor = clockFreqNum;
        topFactor = topFactor.divide(new BigDecimal(tqValue.toString()), 9, RoundingMode.FLOOR);

        BigDecimal brpDecimal = topFactor.divide(lowFactor, 9, RoundingMode.FLOOR);

        brpDecimal = brpDecimal.subtract(new BigDecimal("1"));

        // Flooring to scale 0 and comparing with compareTo ignores scale differences, so
        // 4.000000000 equals 4 and the integer is returned. A fractional result such as 3.5
        // returns 0 instead.
        BigDecimal intTest = brpDecimal.divide(new BigDecimal("1"), 0, RoundingMode.FLOOR);

        if (intTest.compareTo(brpDecimal) == 0) {
            Integer brpInteger = Integer.parseInt(intTest.toString());

            return brpInteger;
        } else {
            return 0;
        }

    }

    /**
     * Rebuilds listWithAllValidTq from the TQ counts that CANSPIBaudRate reports for the current
     * clock and baud. It also writes those counts, each followed by ", ", into the read-only
     * label, or writes "--" when none fit. It always returns true.
     */
    boolean calcAllTQs() {
        String baudStr = (String) tokenStore.getValue(baudRateComboBoxKey);
        BigDecimal baudFreq = new BigDecimal(baudStr.replace("kbps", "000").replace("Mbps", "000000").replace(".", ""));
        String clockValue = (String) tokenStore.getValue(clockFreqKey);
        clockValue = clockValue.replace("MHz", "000000").replace("kHz", "000");

        BigDecimal clockFreqNum = new BigDecimal(clockValue);

        //checkForTqs
        CANSPIBaudRate cbr = new CANSPIBaudRate();

        List<Integer> validTqs = cbr.getAllTQs(clockFreqNum, baudFreq);

        // Cleared before the emptiness check, so a clock or baud change with no fitting TQ leaves
        // validate with an empty list.
        listWithAllValidTq.clear();

        if (validTqs.size() > 0) {
            Map<Integer, List<List<Integer>>> allBaudOptions = new HashMap<Integer, List<List<Integer>>>();
            StringBuilder strB = new StringBuilder();
            if (listWithAllValidTq.size() > 0) {
                listWithAllValidTq.clear();
            }
            for (Integer TQs : validTqs) {
                // Sample-point options are looked up for each valid TQ and stored in a local map
                // that nothing else in this class reads.
                List<List<Integer>> allSample = cbr.getSamplePoints(TQs); //get the possible sample points
                allBaudOptions.put(TQs, allSample);

                listWithAllValidTq.add(TQs);

                strB.append(TQs.toString());
                strB.append(", ");
            }

            // For example, valid counts 8 and 10 produce the label text "8, 10, ", trailing
            // separator included.
            this.tokenStore.setValue(canRecTqsKey, strB.toString());

        } else {
            this.tokenStore.setValue(canRecTqsKey, CAN_REC_TQ);
        }

        return true;
    }

    /**
     * Replaces the three segment selections with the split that CANSPIBaudRate gives for the
     * selected TQ count. Callers run it after TQ, clock or baud changes.
     */
    void refreshBRGCONs() {
        CANSPIBaudRate br = new CANSPIBaudRate();

        if (!tokenStore.hasValue(canTqComboBoxKey)) {
            return;
        }
        // Skipped until the module is loaded, so restoring saved values does not overwrite the
        // user's saved segment choices.
        if (!isLoaded()) {
            return;
        }

        String tqSelString = (String) tokenStore.getValue(canTqComboBoxKey);
        Integer tqRes = Integer.parseInt(tqSelString);

        List<Integer> maxPointsList = br.getMaximumSamplePoint(tqRes);

        // An empty result leaves the segments untouched. Otherwise, entries 1 to 3 become
        // propagation, phase 1 and phase 2, and entry 0 is not read.
        if (maxPointsList.size() > 0) {
            Map<ITokenKey, String> timingKeys = new HashMap<ITokenKey, String>();

            Integer propInt = maxPointsList.get(1);
            String propStr  = propInt.toString().concat(" x TQ");
            timingKeys.put(propKey, propStr);
            
            Integer ph1Int = maxPointsList.get(2);
            String ph1Str  = ph1Int.toString().concat(" x TQ");
            timingKeys.put(seg1Key, ph1Str);
            
            Integer ph2Int = maxPointsList.get(3);
            String ph2Str  = ph2Int.toString();
            timingKeys.put(seg2Key, ph2Str.concat(" x TQ"));
            
                      

            // All three keys are written in one setValues call rather than one setValue per key.
            tokenStore.setValues(timingKeys);
        }
    }
    
    
    /**
     * Recomputes the sample-point label from sync (1) plus the three segment lengths. The pattern
     * "#0.##" drops trailing zeros, so 75 shows as "75%" and 68.75 as "68.75%".
     */
    void updateSamplePoint() {
        String prsegStr = ((String) tokenStore.getValue(propKey)).replace(" x TQ", "");
        String seg1Str = ((String) tokenStore.getValue(seg1Key)).replace(" x TQ", "");
        String seg2Str = ((String) tokenStore.getValue(seg2Key)).replace(" x TQ", "");

        Integer propTime = Integer.parseInt(prsegStr);
        Integer phase1Time = Integer.parseInt(seg1Str);
        Integer phase2Time = Integer.parseInt(seg2Str);

        List<Integer> timings = new LinkedList<Integer>();

        timings.add(1); //synch segment
        timings.add(propTime);
        timings.add(phase1Time);
        timings.add(phase2Time);

        CANSPIBaudRate br = new CANSPIBaudRate();
        BigDecimal point = br.samplePoint(timings);

        tokenStore.setValue(canSamplePtKey, new DecimalFormat("#0.##").format(point) + "%");

    }
   
    /**
     * Returns one CANSPIAddress for each table row whose filter text matches the given name, in
     * table order; if no row matches, the list is empty. The row's text is used as the regex and
     * the argument is the input, and matches needs the whole string, so "Filter 1" does not pick
     * up a row named "Filter 10".
     */
    List<CANSPIAddress> getFilter(String filter) {
        List<CANSPIAddress> foundFilter = new LinkedList<CANSPIAddress>();
        int dataRows = model.data.size();

        for (int i = 0; i < dataRows; i++) {
            if (filter.matches(((CANSPIIDRow) model.data.get(i)).getCanFilter())) {

                foundFilter.add(new CANSPIAddress(((CANSPIIDRow) model.data.get(i)).getCanID()));

            }
        }
        return foundFilter;
    }
    
    /**
     * Uses the same regex match as getFilter but keeps only the mask of the last matching row. It
     * returns "" when no row matches.
     */
    String getFilterMask(String filter) {
        String mask = "";
        int dataRows = model.data.size();

        for (int i = 0; i < dataRows; i++) {
            if (filter.matches(((CANSPIIDRow) model.data.get(i)).getCanFilter())) {
                mask = ((CANSPIIDRow) model.data.get(i)).getCanMask();

            }
        }
        return mask;
    }

    /**
     * Returns the receive buffer of the last row that matches the given filter, or "" when none
     * does.
     */
    String getFilterBuffer(String filter) {
        String buffer = "";
        int dataRows = model.data.size();

        for (int i = 0; i < dataRows; i++) {
            if (filter.matches(((CANSPIIDRow) model.data.get(i)).getCanFilter())) {
                buffer = ((CANSPIIDRow) model.data.get(i)).getCanReceiveBuffer();

            }
        }
        return buffer;
    }
    
    //Header text for Filter Address Table
    public String getCanAddressTable() {
        StringBuilder sb = new StringBuilder();
        sb.append("\t/**");
        sb.append(System.getProperty("line.separator"));
        sb.append("\tMask and Filter definitions");
        sb.append(System.getProperty("line.separator"));
        sb.append("\t.............................................................");
        sb.append(System.getProperty("line.separator"));
        sb.append("\tCAN ID" + "\t\t" + "Mask" + "\t\t\t\t\t" + "Filter" + "\t\t" + "Buffer");
        sb.append(System.getProperty("line.separator"));
        sb.append("\t.............................................................");
        sb.append(System.getProperty("line.separator"));
        Integer modelRows = model.data.size();
        for (int i = 0; i < modelRows; i++) {
            sb.append("\t" + ((CANSPIIDRow) model.data.get(i)).getCanID().toString());
            sb.append("\t\t" + ((CANSPIIDRow) model.data.get(i)).getCanMask().toString());
            sb.append("\t\t" + ((CANSPIIDRow) model.data.get(i)).getCanFilter().toString());
            sb.append("\t" + ((CANSPIIDRow) model.data.get(i)).getCanReceiveBuffer().toString());
            sb.append(System.getProperty("line.separator"));
        }
        sb.append("\t.............................................................");
        sb.append(System.getProperty("line.separator"));
        sb.append("\t*/");
        return sb.toString();
    }

    /**
     * Builds a C block comment for the generated header that records the chosen baud, clock, TQ
     * count, segment split and computed sample point.
     */
    public String getBaudRate() {

        String baudRateStr = this.tokenKeys.getValueForCustomKeyByKey(baudRateComboBoxKey);
        String clockStr = this.tokenKeys.getValueForCustomKeyByKey(clockFreqKey);
        String tqStr = this.tokenKeys.getValueForCustomKeyByKey(canTqComboBoxKey);
        String prsegStr = this.tokenKeys.getValueForCustomKeyByKey(propKey);
        String seg1Str = this.tokenKeys.getValueForCustomKeyByKey(seg1Key);
        String seg2Str = this.tokenKeys.getValueForCustomKeyByKey(seg2Key);

        StringBuilder sb = new StringBuilder();

        sb.append("\t/**");
        sb.append(System.getProperty("line.separator"));
        sb.append("\tBaud rate: ").append(baudRateStr);
        sb.append(System.getProperty("line.separator"));
        sb.append("\tClock frequency: ").append(clockStr);
        sb.append(System.getProperty("line.separator"));
        sb.append("\tTime quanta: ").append(tqStr);
        sb.append(System.getProperty("line.separator"));
        // Only the first character of each segment text is read, so "4 x TQ" contributes 4; this
        // relies on the segment options being single-digit.
        sb.append("\tSample point: 1-").append(prsegStr.charAt(0)).append("-").append(seg1Str.charAt(0)).append("-").append(seg2Str.charAt(0));
        sb.append(System.getProperty("line.separator"));

        // The sample point counts sync plus propagation plus phase 1 over the TQ count. For
        // example, (1 + 4 + 1) / 8 = 0.75 is floored to two places and multiplied by 100, giving
        // "75.00%".
        BigDecimal samplePoint = new BigDecimal("1");	//add sync segment (Fixed length, always 1 x TQ)
        samplePoint = samplePoint.add(new BigDecimal(String.valueOf(prsegStr.charAt(0)))).add(new BigDecimal(String.valueOf(seg1Str.charAt(0))));
        samplePoint = samplePoint.divide(new BigDecimal(tqStr), 2, RoundingMode.FLOOR);
        samplePoint = samplePoint.multiply(new BigDecimal("100"));
        sb.append("\tSample point: ");
        sb.append(samplePoint);
        sb.append("%");
        sb.append(System.getProperty("line.separator"));
        sb.append("\t*/");
        sb.append(System.getProperty("line.separator"));
        return sb.toString();
    }

    /////////////////ON SET FUNCTIONS //////////////
    @MCCOnSetFunction(custom = CLOCK_FREQ)
    public boolean onSysClockChange(ITokenKey key) {
        // A new clock changes which TQ counts fit, so the list is rebuilt before the segments are
        // refreshed for the still-selected TQ.
        calcAllTQs();
        refreshBRGCONs();
        return true;
    }

    @MCCOnSetFunction(custom = URL_BAUDRATE)
    public boolean onCanBaudRate(ITokenKey key) {
        // Same order as the clock handler: the valid TQ counts depend on the baud as well.
        calcAllTQs();
        refreshBRGCONs();
        
        return true;
    }

    @MCCOnSetFunction(custom = URL_TQVAL)
    public boolean onTqVal(ITokenKey key) {
        // The valid-TQ list does not depend on the TQ choice, so only the segment split is
        // refreshed.
        refreshBRGCONs();

        return true;
    }

    @MCCOnSetFunction(custom = URL_PRSEG)
    public boolean onPRSEG(ITokenKey key) {
        
        // Changing one segment length only moves the sample-point label; the TQ list and the other
        // segments are left alone.
        updateSamplePoint();

        return true;
    }

    @MCCOnSetFunction(custom = URL_SEG1PH)
    public boolean onSeg1(ITokenKey key) {
        
        updateSamplePoint();

        return true;
    }

    @MCCOnSetFunction(custom = URL_SEG2PH)
    public boolean onSeg2(ITokenKey key) {
        
        updateSamplePoint();

        return true;
    }
}
