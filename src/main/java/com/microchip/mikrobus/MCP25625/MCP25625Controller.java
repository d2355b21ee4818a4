/*
 * Configures a CAN controller add-on board: it registers editable settings for clock, bus speed,
 * time quanta (TQ), segment lengths and two control pins, keeps derived settings in step as they
 * change, warns on inconsistent choices, and turns the result into register bytes and comment text
 * for generated code. load and reloaded bind the ID/mask/filter/buffer table to stored tokens and
 * recompute the valid TQ list and the segment split. Change handlers rerun calcAllTQs,
 * refreshBRGCONs or updateSamplePoint; validate reads the list calcAllTQs fills, so that method
 * must run after each clock or speed change.
 */
package com.microchip.mikrobus.MCP25625;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.alert.NotificationAlert;
import com.microchip.mcc.core.annotation.MCCOnSetFunction;
import com.microchip.mcc.core.generation.IGeneratable;
import com.microchip.mcc.core.moduleController.IModuleController;
import com.microchip.mcc.core.pinManager.FunctionDirection;
import com.microchip.mcc.core.pinManager.FunctionType;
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

import javafx.scene.image.ImageView;

/**
 * MCP25625 Click
 */
public class MCP25625Controller extends MIKROBASEController{

    /**
     * Table of CAN ID rows edited by the user; each row holds an ID, a mask name, a filter name
     * and a receive buffer name, and every lookup below casts its entries to MCP25625_CANIDRow.
     */
    public MCP25625_CANModel model=new MCP25625_CANModel();
    /**
     * Binds model to stored tokens; it is recreated on every load and reload so the table is
     * restored from saved state before defaults or derived values are computed.
     */
    PropertyTokenManager modelManager;
    
    /**
     * TQ counts that calcAllTQs found valid for the current clock and bus speed; validate warns
     * when the selected TQ is not in it, so it must be refreshed after each clock or speed change.
     */
    List<Integer> listWithAllValidTq =new LinkedList<Integer>();
    
    /**
     * Custom key names; those passed to MCCOnSetFunction below also select which handler runs when
     * that key's value changes.
     */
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
     * Used both as the name of the recommended-TQ key and as the value written into that key when
     * no valid TQ count exists.
     */
    public static final String CAN_REC_TQ = "--";
          
    protected CustomKey clockFreqKey;              //Clock frequency
    protected CustomKey baudRateComboBoxKey;       //Baud rate, kbps
    protected CustomKey canModeComboBoxKey;        //CAN mode
    protected CustomKey canTqComboBoxKey;          //TQ value
    
    protected CustomKey canRecTqsKey;              //Recommended TQ for the selected baud rate and sys clk
    private CustomKey canSamplePtKey;         //Sample point calc
    protected CustomKey brpKey;                    //Baud Rate Prescaler
    
    //Phase segments
    protected CustomKey seg1Key;
    protected CustomKey seg2Key;
    protected CustomKey propKey;
    
    protected ITokenKey MCP25625StbyPinKey;       //MCP25625 STANDBY 
    protected ITokenKey MCP25625RstPinKey;        //MCP25625 Reset Pin
    private final String SPI_CONFIGURATION_NAME = "MCP25625";
    protected ITokenKey enableModule;
    
    /**
     * Declares SPI as both required and supported, registers the SPI settings under the module's
     * name, and sets the descriptive text, board image and example text shown for this board; the
     * image is read as a resource stored beside this class.
     */
    public MCP25625Controller() { 
        ClickConfiguration.put("SPI", true); 
        ClickCapabilities.put("SPI", true);     
        setSpiConfiguration(SPI_CONFIGURATION_NAME,"MODE0","END","100");
        setInfoDescriptionText("MCP25625 click is a mikroBUS™ add-on board carrying a Microchip CAN controller with an integrated transceiver. It meets the automotive requirement for high speed operation (up to 1 Mb/s).");
        setInfoPageLink("https://shop.mikroe.com/click/interface/mcp25625");
        setInfoBoardImageStream(MCP25625Controller.class.getResourceAsStream("clickMCP25625.png"));
        setExampleDescription("This is a basic example of how to use MCP25625 click");
    }
    
    public MCP25625_CANModel getModel() {
        return model;
    }
        
    /**
     * Registers every custom key with its default and its options. The defaults fit together: sync
     * 1 + prop 4 + phase1 1 + phase2 2 = 8, the default TQ, so validate raises no sum warning on a
     * fresh setup. The two pin keys start as empty strings, which is exactly what validate checks
     * before asking the user to pick pins.
     */
    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();
             
        //////////////Baud Rate Settings//////////////
        //Clock frequency                
        clockFreqKey=tokenKeys.addCustomKey(CLOCK_FREQ,"20MHz");
        //Recommended TQ 
        canRecTqsKey = tokenKeys.addCustomKey(CAN_REC_TQ);      
        //CAN Sample Point
        canSamplePtKey = tokenKeys.addCustomKey(CAN_SAMPLE_POINT);   
        //Baud rate prescaler
        brpKey = tokenKeys.addCustomKey(BRP);
        // Speed strings are later turned into numbers by replacing kbps with 000 and Mbps with
        // 000000, so options must keep that whole-number-plus-suffix form: 125kbps gives 125000,
        // 1Mbps gives 1000000.
        baudRateComboBoxKey=tokenKeys.addCustomKey(URL_BAUDRATE,"125kbps");       
        tokenKeys.addCustomOptionKey(URL_BAUDRATE,"20kbps");
        tokenKeys.addCustomOptionKey(URL_BAUDRATE,"50kbps");
        tokenKeys.addCustomOptionKey(URL_BAUDRATE,"100kbps");
        tokenKeys.addCustomOptionKey(URL_BAUDRATE,"125kbps");
        tokenKeys.addCustomOptionKey(URL_BAUDRATE,"200kbps");
        tokenKeys.addCustomOptionKey(URL_BAUDRATE,"250kbps");
        tokenKeys.addCustomOptionKey(URL_BAUDRATE,"500kbps");
        tokenKeys.addCustomOptionKey(URL_BAUDRATE,"625kbps");
        tokenKeys.addCustomOptionKey(URL_BAUDRATE,"1Mbps");                                   
        //////////////Time Quanta Settings//////////////
        canTqComboBoxKey=tokenKeys.addCustomKey(URL_TQVAL,"8");
        // Every place that reads the TQ value parses it with Integer.parseInt, so each option must
        // stay a plain decimal string.
        String [] tqCustomOptions = {"8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25"};
        tokenKeys.addCustomOptionKey(URL_TQVAL,tqCustomOptions);      
        ///////////////////Segments/////////////////////
        String [] segCustomOptions = {"1 x TQ","2 x TQ","3 x TQ","4 x TQ","5 x TQ","6 x TQ","7 x TQ","8 x TQ"};
        // Segment options share the text form 'n x TQ'; readers strip ' x TQ' and parse n, and
        // refreshBRGCONs writes values back in the same form. getBaudRate reads only the first
        // character, which holds n because every option here is a single digit.
        seg1Key = tokenKeys.addCustomKey(URL_SEG1PH,"1 x TQ");
        tokenKeys.addCustomOptionKey(URL_SEG1PH,segCustomOptions);  
        seg2Key = tokenKeys.addCustomKey(URL_SEG2PH,"2 x TQ");
        tokenKeys.addCustomOptionKey(URL_SEG2PH,segCustomOptions);  
        propKey = tokenKeys.addCustomKey(URL_PRSEG,"4 x TQ");
        tokenKeys.addCustomOptionKey(URL_PRSEG,segCustomOptions);        
        //////////////Mikrobus pin Settings//////////////
        MCP25625StbyPinKey=tokenKeys.addCustomKey("MCP25625_StbyKey", "");
        MCP25625RstPinKey=tokenKeys.addCustomKey("MCP25625_RSTKey","");
    }

    /**
     * Runs on first load: maps STBY and nRST as digital outputs on the two pin keys, restores the
     * table from tokens, seeds default rows, then recomputes the valid TQ list and the segment
     * split from the restored clock, speed and TQ. The size check must follow loadTokens so that
     * only an empty saved table receives the defaults.
     */
    @Override
    protected void load() {
        super.load();
        pinMapper.addGPIOPin("STBY", MCP25625StbyPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("nRST", MCP25625RstPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);      
        modelManager=new PropertyTokenManager(this, model);
        modelManager.bind();
        modelManager.loadTokens();
        if(model.data.size()==0){ //default values
            // Defaults put two IDs on filters 0 and 1 under mask 0 into buffer 0 and one ID on
            // filter 2 under mask 1 into buffer 1; getGeneratableItems then finds filters 3 to 5
            // empty and writes zeros for them.
            model.add(new MCP25625_CANIDRow("0x444", "Acceptance Mask 0", "Filter 0", "RXB0") );
            model.add(new MCP25625_CANIDRow("0x555", "Acceptance Mask 0", "Filter 1", "RXB0") );
            model.add(new MCP25625_CANIDRow("0x666", "Acceptance Mask 1", "Filter 2", "RXB1") );
        } 
        calcAllTQs();
        refreshBRGCONs();
    }

    /**
     * Same rebinding as load but without default rows, so an empty saved table stays empty and
     * every filter register is generated as zeros.
     */
    @Override
    protected void reloaded() {
        super.reloaded();
        pinMapper.addGPIOPin("STBY", MCP25625StbyPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);
        pinMapper.addGPIOPin("nRST", MCP25625RstPinKey, FunctionDirection.OUTPUT, FunctionType.DIGITAL);        
        modelManager=new PropertyTokenManager(this, model);
        modelManager.bind();  
        modelManager.loadTokens();
        calcAllTQs();
        refreshBRGCONs();
    }

    /**
     * Builds generator items in a fixed order: base properties, six filter register groups, two
     * mask groups, three CNF bytes, two comment blocks and the pin settings, then appends the
     * superclass items after them. Hex values are formatted as two upper-case digits, for example
     * 10 gives 0x0A.
     */
    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate=new ArrayList<IGeneratable>();
        MCP25625Generator generator=new MCP25625Generator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());

    //Add RXFnS registers
    //Filter 0
        List<MCP25625_CANAddress> Flt0 = getFilter("Filter 0");
        // Only the first ID assigned to a filter feeds its registers; further IDs on the same
        // filter only influence the mask choice below. Exactly one of the two branches runs,
        // writing either the parsed ID bytes or zeros.
        if (Flt0.size()>0)
        {
            generator.addItem("rxf0eidh", String.format("0x%02X", Flt0.get(0).i_eidh));
            generator.addItem("rxf0eidl", String.format("0x%02X", Flt0.get(0).i_eidl)); 
            generator.addItem("rxf0sidh", String.format("0x%02X", Flt0.get(0).i_sidh));
            generator.addItem("rxf0sidl", String.format("0x%02X", Flt0.get(0).i_sidl));
        }
        if (Flt0.isEmpty())    //no filters applied in Filter 0 (disabled filter)
        {
            generator.addItem("rxf0eidh", "0x00");
            generator.addItem("rxf0eidl", "0x00"); 
            generator.addItem("rxf0sidh", "0x00");
            generator.addItem("rxf0sidl", "0x00");
        }
    //Filter 1
        List<MCP25625_CANAddress> Flt1 = getFilter("Filter 1");
        if (Flt1.size()>0)
        {
            generator.addItem("rxf1eidh", String.format("0x%02X", Flt1.get(0).i_eidh));
            generator.addItem("rxf1eidl", String.format("0x%02X", Flt1.get(0).i_eidl)); 
            generator.addItem("rxf1sidh", String.format("0x%02X", Flt1.get(0).i_sidh));
            generator.addItem("rxf1sidl", String.format("0x%02X", Flt1.get(0).i_sidl));
        }
        if (Flt1.isEmpty())//no filters applied in Filter 1 (disabled filter)
        {
            generator.addItem("rxf1eidh", "0x00");
            generator.addItem("rxf1eidl", "0x00"); 
            generator.addItem("rxf1sidh", "0x00");
            generator.addItem("rxf1sidl", "0x00");
        }        
    //Filter 2
        List<MCP25625_CANAddress> Flt2 = getFilter("Filter 2");
        if (Flt2.size()>0)
        {
            generator.addItem("rxf2eidh", String.format("0x%02X", Flt2.get(0).i_eidh));
            generator.addItem("rxf2eidl", String.format("0x%02X", Flt2.get(0).i_eidl)); 
            generator.addItem("rxf2sidh", String.format("0x%02X", Flt2.get(0).i_sidh));
            generator.addItem("rxf2sidl", String.format("0x%02X", Flt2.get(0).i_sidl));
        }
        if (Flt2.isEmpty())//no filters applied in Filter 2 (disabled filter)
        {
            generator.addItem("rxf2eidh", "0x00");
            generator.addItem("rxf2eidl", "0x00"); 
            generator.addItem("rxf2sidh", "0x00");
            generator.addItem("rxf2sidl", "0x00");       
        }
    //Filter 3
        List<MCP25625_CANAddress> Flt3 = getFilter("Filter 3");
        if (Flt3.size()>0)
        {
            generator.addItem("rxf3eidh", String.format("0x%02X", Flt3.get(0).i_eidh));
            generator.addItem("rxf3eidl", String.format("0x%02X", Flt3.get(0).i_eidl)); 
            generator.addItem("rxf3sidh", String.format("0x%02X", Flt3.get(0).i_sidh));
            generator.addItem("rxf3sidl", String.format("0x%02X", Flt3.get(0).i_sidl));
        }
        if (Flt3.isEmpty())//no filters applied in Filter 3 (disabled filter)
        {
            generator.addItem("rxf3eidh", "0x00");
            generator.addItem("rxf3eidl", "0x00"); 
            generator.addItem("rxf3sidh", "0x00");
            generator.addItem("rxf3sidl", "0x00");       
        }   
    //Filter 4
        List<MCP25625_CANAddress> Flt4 = getFilter("Filter 4");
        if (Flt4.size()>0)
        {
            generator.addItem("rxf4eidh", String.format("0x%02X", Flt4.get(0).i_eidh));
            generator.addItem("rxf4eidl", String.format("0x%02X", Flt4.get(0).i_eidl)); 
            generator.addItem("rxf4sidh", String.format("0x%02X", Flt4.get(0).i_sidh));
            generator.addItem("rxf4sidl", String.format("0x%02X", Flt4.get(0).i_sidl));
        }
        if (Flt4.isEmpty())//no filters applied in Filter 4 (disabled filter)   
        {
            generator.addItem("rxf4eidh", "0x00");
            generator.addItem("rxf4eidl", "0x00"); 
            generator.addItem("rxf4sidh", "0x00");
            generator.addItem("rxf4sidl", "0x00");       
        }    
    //Filter 5
        List<MCP25625_CANAddress> Flt5 = getFilter("Filter 5");
        if (Flt5.size()>0)
        {
            generator.addItem("rxf5eidh", String.format("0x%02X", Flt5.get(0).i_eidh)); 
            generator.addItem("rxf5eidl", String.format("0x%02X", Flt5.get(0).i_eidl)); 
            generator.addItem("rxf5sidh", String.format("0x%02X", Flt5.get(0).i_sidh));
            generator.addItem("rxf5sidl", String.format("0x%02X", Flt5.get(0).i_sidl));
        }
        if (Flt5.isEmpty())//no filters applied in Filter 5 (disabled filter)   
        {
            generator.addItem("rxf5eidh", "0x00");
            generator.addItem("rxf5eidl", "0x00"); 
            generator.addItem("rxf5sidh", "0x00");
            generator.addItem("rxf5sidl", "0x00");       
        }
        
    //Add RXMnS registers
    //Mask 0 
        int IdType = 0;
        // Mask 0 serves filters 0 and 1. Its ID type comes from bit 0x08 of the low standard byte
        // of the first ID on filter 0, or else filter 1; with neither it counts as standard.
        // Example: one standard ID on each filter gives the single-standard constants, while two
        // IDs on filter 0 gives the multiple case.
        if (Flt0.size()!=0)
            IdType = Flt0.get(0).i_sidl & 0x08;
        else if (Flt1.size()!=0)
            IdType = Flt1.get(0).i_sidl & 0x08;
        String idTypeforMask0 = "Standard";
        if (IdType != 0)
            idTypeforMask0 = "Extended";
        String Mask0 = "forSingleStandardId";
        if (idTypeforMask0 == "Standard")
        {
            if (Flt0.size()>1 || Flt1.size()>1)
                Mask0 = "forMultipleStandardId";
        }      
        else  
        {
            if (Flt0.size()>1 || Flt1.size()>1)
                Mask0 = "forMultipleExtendedId";
            else
                Mask0 = "forSingleExtendedId";
        }
        // Both multiple cases fall to the last branch, so any filter in the pair holding more than
        // one ID leaves every mask byte zero.
        if (Mask0 == "forSingleStandardId")
        {
            generator.addItem("rxm0eidh", "0x00");
            generator.addItem("rxm0eidl", "0x00");
            generator.addItem("rxm0sidh", "0xFF");
            generator.addItem("rxm0sidl", "0xF0");
        }
        else if (Mask0 == "forSingleExtendedId")
        {
            generator.addItem("rxm0eidh", "0xFF");
            generator.addItem("rxm0eidl", "0xFF");
            generator.addItem("rxm0sidh", "0xFF");
            generator.addItem("rxm0sidl", "0xE3");
        }
        else
        {
            generator.addItem("rxm0eidh", "0x00");
            generator.addItem("rxm0eidl", "0x00");
            generator.addItem("rxm0sidh", "0x00");
            generator.addItem("rxm0sidl", "0x00");
        }
    //Mask 1
        IdType = 0;
        // Mask 1 follows the same rules over filters 2 to 5, taking the ID type from the first
        // non-empty filter in that order.
        if (Flt2.size()!=0)
            IdType = Flt2.get(0).i_sidl & 0x08;
        else if (Flt3.size()!=0)
            IdType = Flt3.get(0).i_sidl & 0x08;
        else if (Flt4.size()!=0)
            IdType = Flt4.get(0).i_sidl & 0x08;
        else if (Flt5.size()!=0)
            IdType = Flt5.get(0).i_sidl & 0x08;
        String idTypeforMask1 = "Standard";
        if (IdType != 0)
            idTypeforMask1 = "Extended";
        String Mask1 = "forSingleStandardId";
        if (idTypeforMask1 == "Standard")
        {
            if (Flt2.size()>1 || Flt3.size()>1 || Flt4.size()>1 || Flt5.size()>1)
                Mask1 = "forMultipleStandardId";
        }      
        else 
        {
            if (Flt2.size()>1 || Flt3.size()>1 || Flt4.size()>1 || Flt5.size()>1)
                Mask1 = "forMultipleExtendedId";
            else
                Mask1 = "forSingleExtendedId";
        }
        
        if (Mask1 == "forSingleStandardId")
        {
            generator.addItem("rxm1eidh", "0x00");
            generator.addItem("rxm1eidl", "0x00");
            generator.addItem("rxm1sidh", "0xFF");
            generator.addItem("rxm1sidl", "0xF0");
        }
        else if (Mask1 == "forSingleExtendedId")
        {
            generator.addItem("rxm1eidh", "0xFF");
            generator.addItem("rxm1eidl", "0xFF");
            generator.addItem("rxm1sidh", "0xFF");
            generator.addItem("rxm1sidl", "0xE3");
        }
        else
        {
            generator.addItem("rxm1eidh", "0x00");
            generator.addItem("rxm1eidl", "0x00");
            generator.addItem("rxm1sidh", "0x00");
            generator.addItem("rxm1sidl", "0x00");
        }        
    
    //Adding CNF registers: CNF1, CNF2 and CNF3
        Integer CNF1_val =  calculateBRP() & 0x3F;
        generator.addItem("cnf1", String.format("0x%02X", CNF1_val));
        
        // Each segment length n from its 'n x TQ' text is stored as n - 1. With prop 4 and phase1
        // 1: prop 3 is masked into bits 0-2, phase1 0 is shifted into bits 3-5, so CNF2 = 0x80 |
        // 0x03 | 0x00 = 0x83.
        String PropStr = tokenKeys.getValueForCustomKeyByKey(propKey);
        PropStr = PropStr.replace(" x TQ", "");
        Integer Prop = Integer.parseInt(PropStr) - 1;
        Integer CNF2_Prop = Prop & 0x07;

        String Seg1Str = tokenKeys.getValueForCustomKeyByKey(seg1Key);
        Seg1Str = Seg1Str.replace(" x TQ", "");
        Integer Seg1 = Integer.parseInt(Seg1Str) - 1;
        Integer CNF2_Seg1 = Seg1 << 3;              //set bits 3-5
        CNF2_Seg1 =  CNF2_Seg1 & 0x38; 
        
        Integer CNF2_val = 0x80 | CNF2_Prop | CNF2_Seg1;   //0x80 sets bit 7 in CNF2
        generator.addItem("cnf2", String.format("0x%02X", CNF2_val)); 
        
        // Phase2 of 2 TQ is stored as 1 in the low three bits, so CNF3 = 0x01; no other CNF3 bits
        // are set here.
        String Seg2Str = tokenKeys.getValueForCustomKeyByKey(seg2Key);
        Seg2Str = Seg2Str.replace(" x TQ", "");
        Integer Seg2 = Integer.parseInt(Seg2Str) - 1;
        Integer CNF3_val = Seg2 & 0x07;
        generator.addItem("cnf3", String.format("0x%02X", CNF3_val)); 
        
        // The two text items are comment blocks built from the table and the timing settings,
        // emitted into the generated code as-is.
        generator.addItem("canAddressTable", getCanAddressTable());
        generator.addItem("canBaudRate", getBaudRate());
        generator.addItem("standbyPinSettings", pinMapper.getPinSettings(MCP25625StbyPinKey));
        generator.addItem("resetPinSettings", pinMapper.getPinSettings(MCP25625RstPinKey));
        
        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());
        return listOfItemsToGenerate;
    }

    /**
     * Maps each header name to the integer the framework receives with it; both headers use 500.
     */
    @Override
    public Map<String, Integer> getIncludeFiles() {
        Map<String, Integer> includeFiles = new HashMap<String, Integer> ();
        includeFiles.put("MCP25625.h", 500);
        includeFiles.put("MCP25625_app.h", 500);
        return includeFiles;
    }

    /**
     * Names the single initializer for the generated code, paired with 600.
     */
    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<String, Integer> ();
        initializers.put("MCP25625_Initialize", 600);
        return initializers;
    }

    /**
     * Adds warnings to the base list: TQ not among the valid counts, segment sum not equal to TQ,
     * any row whose mask is 'No mask', and an empty STBY or RST pin. It returns early with only
     * the base results when the TQ key is absent or has no value, so none of these checks run
     * then.
     */
    @SuppressWarnings({ "static-access", "empty-statement", "ManualArrayToCollectionCopy" })
    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {
        List<ANotification> statusList=super.validate(transaction);
        boolean showTQAlert = true;

        ITokenKey tqKey = canTqComboBoxKey;
        if(tqKey == null){
            return statusList;
        }if(!tokenStore.hasValue(tqKey)){
            return statusList;
        }
        //Warning alert, if for the selected TQ combination there is no valid baud rate
        Integer SelectedTqValue= Integer.parseInt((String) tokenStore.getValue(tqKey));
        // The first warning is kept only if no entry of listWithAllValidTq equals the selected TQ,
        // so an empty list, meaning no valid counts, always yields it.
        for(Integer TQs : listWithAllValidTq)
        {
            if(TQs.equals(SelectedTqValue))showTQAlert=false;
        }
        if(showTQAlert){
            ANotification na1 = new NotificationAlert(this,"The CAN module cannot calculate a valid baud rate for the selected Time Quanta and CAN bus speed.");
            na1.propertyType().setValue("WARNING");
            statusList.add(na1);
        }
        ///Warning alert, if sum of times for Sync, propagation time, and Phases 1 and 2
        //is not equal to the selected Time Quanta value
        if(canTqComboBoxKey == null){
            return statusList;
        }
        // Sync is always one TQ. Defaults 1 + 4 + 1 + 2 = 8 match TQ 8; picking TQ 10 while the
        // segments still sum to 8 raises the warning unless refreshBRGCONs has rewritten the
        // segments.
        String TqStr = (String) tokenStore.getValue(canTqComboBoxKey);
        String PrsegStr = (String) tokenStore.getValue(propKey);
        PrsegStr = PrsegStr.replace(" x TQ", "");     
        String Seg1Str = (String) tokenStore.getValue(seg1Key);
        Seg1Str = Seg1Str.replace(" x TQ", ""); 
        String Seg2Str = (String) tokenStore.getValue(seg2Key);
        Seg2Str = Seg2Str.replace(" x TQ", ""); 
        Integer TqValue= Integer.parseInt(TqStr);
        Integer PrTime = Integer.parseInt(PrsegStr);
        Integer Phase1Time = Integer.parseInt(Seg1Str);
        Integer Phase2Time = Integer.parseInt(Seg2Str);
        Integer SyncSegment = 1;
        if ((SyncSegment + PrTime + Phase1Time + Phase2Time)!= TqValue)
        {
            ANotification na2 = new NotificationAlert(this,"The sum of Sync, Propagation time, Phase1 time, and Phase2 time must be equal to the selected Tq value.");
            na2.propertyType().setValue("WARNING");
            statusList.add(na2);
        }
        
        ////Warning If a Mask is set to No Mask, filter applied will be disabled///
        int nRows = model.data.size();
        boolean NoMaskPresent = false;
        // Each row's mask text is used as a regular expression against 'No mask'; for plain mask
        // names this acts as an equality test, and one match is enough to raise a single warning.
        for(int i=0;i<nRows;i++)
        {
            String CanMask = (((MCP25625_CANIDRow) model.data.get(i)).getCanMask());
            if ("No mask".matches(CanMask))
                NoMaskPresent = true;
        }
        
        if (NoMaskPresent == true)
        {
            ANotification na3 = new NotificationAlert(this,"Setting the mask to No mask will result in disabling the respective filter")
            {
                @Override
                public ImageView getImage() {
                    throw new UnsupportedOperationException("Not supported yet.");
                }
            };
            na3.propertyType().setValue("WARNING");
            statusList.add(na3);
        }
        
        ///Warning if the Reset or STBY pin is not chosen
        if(tokenStore.hasKey(MCP25625StbyPinKey) && tokenStore.hasValue(MCP25625StbyPinKey) && ((String)tokenStore.getValue(MCP25625StbyPinKey)).equals("")) {
            ANotification moduleAlert = new NotificationAlert(this, "MCP25625 requires configuration of the STBY pin.\nPlease select from: "+this.getModule().getName()+" Pin Manager Grid.");
            moduleAlert.propertyType().setValue("WARNING");
            statusList.add(moduleAlert);
        }
        
        if(tokenStore.hasKey(MCP25625RstPinKey) && tokenStore.hasValue(MCP25625RstPinKey) && ((String)tokenStore.getValue(MCP25625RstPinKey)).equals("")) {
            ANotification moduleAlert = new NotificationAlert(this, "MCP25625 requires configuration of the RST pin.\nPlease select from: "+this.getModule().getName()+" Pin Manager Grid.");
            moduleAlert.propertyType().setValue("WARNING");
            statusList.add(moduleAlert);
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
     * Computes the prescaler as clock / TQ / (2 x speed) - 1, each division floored to nine
     * decimals, and returns it only when the result is whole, otherwise 0. Example: 20MHz,
     * 125kbps, TQ 8 gives 20000000 / 8 = 2500000, / 250000 = 10, minus 1 = 9. With TQ 9,
     * 2222222.222222222 / 250000 = 8.888888888, minus 1 is not whole, so 0.
     */
    Integer calculateBRP(){
        String ClockValue=tokenKeys.getValueForCustomKeyByKey(clockFreqKey); 
        
        // Clock text such as 20MHz becomes 20000000 before parsing, so the value must be a whole
        // number followed by its unit.
        ClockValue=ClockValue.replace("MHz", "000000");       
        ClockValue=ClockValue.replace("kHz", "000");
        BigDecimal ClockFreqNum = new BigDecimal(ClockValue);
        
        String BaudStr=(String) tokenStore.getValue(baudRateComboBoxKey); 
        BaudStr=BaudStr.replace("kbps", "000");
        BaudStr=BaudStr.replace("Mbps", "000000");
        BaudStr=BaudStr.replace(".", "");
        BigDecimal BaudFreq=new BigDecimal(BaudStr);
        
        String TqStr = (String) tokenStore.getValue(canTqComboBoxKey);
        Integer TqValue=0;
        TqValue = Integer.parseInt(TqStr);
        
        BigDecimal lowFactor=new BigDecimal("2");
        lowFactor=lowFactor.multiply(BaudFreq);
        
        BigDecimal topFactor=ClockFreqNum;
        topFactor=topFactor.divide((new BigDecimal(TqValue.toString())), 9, RoundingMode.FLOOR);
        BigDecimal BRP=topFactor.divide(lowFactor, 9, RoundingMode.FLOOR);
        BRP=BRP.subtract(new BigDecimal("1"));
        
        // Flooring to zero decimals and comparing with compareTo ignores scale, so 9.000000000
        // equals 9 and is returned, while 7.888888888 differs from 7 and yields 0.
        BigDecimal intTest=BRP.divide((new BigDecimal("1")),0 , RoundingMode.FLOOR); //calculating integer part of the BRP
        if(intTest.compareTo(BRP)==0)                                                //if the BRP is not an integer we return 0
            return Integer.parseInt(intTest.toString());
        else 
            return 0;
    }
    ////////////Calculating all valid Time Quanta values/////////////
    @SuppressWarnings({ "static-access", "empty-statement" })
    boolean calcAllTQs(){
    //Calculating Baud Freq
        String BaudStr=(String) tokenStore.getValue(baudRateComboBoxKey); 
        // Asks MCP25625_CANBaudRate for every TQ count valid at the current clock and speed,
        // refills listWithAllValidTq with them and publishes them as recommended-TQ text such as
        // '8, 10, ' with a trailing separator; with none it writes '--'. The list is cleared
        // before the size test, so an empty result leaves it empty and validate warns. It always
        // returns true.
        BaudStr=BaudStr.replace("kbps", "000");
        BaudStr=BaudStr.replace("Mbps", "000000");
        BaudStr=BaudStr.replace(".", "");
        BigDecimal BaudFreq=new BigDecimal(BaudStr);
           
     // Calculating Clock Freq
        String ClockValue=(String) tokenStore.getValue(clockFreqKey);     
        ClockValue=ClockValue.replace("MHz", "000000");
        ClockValue=ClockValue.replace("kHz", "000");
        BigDecimal ClockFreqNum=new BigDecimal(ClockValue);
        
        MCP25625_CANBaudRate cbr=new MCP25625_CANBaudRate();
        List<Integer> validTqs= cbr.getAllTQs(ClockFreqNum, BaudFreq);
        listWithAllValidTq.clear();
        if (validTqs.size()>0){
            Map<Integer, List<List<Integer>>> allBaudOptions = new HashMap<Integer, List<List<Integer>>>(); 
            List<List<Integer>> allSample;
            StringBuilder strB= new StringBuilder();
            if (listWithAllValidTq.size()>0)
                listWithAllValidTq.clear();
                for(Integer TQs : validTqs){
                    allSample =  cbr.getSamplePoints(TQs);
                    allBaudOptions.put(TQs, allSample);
                    listWithAllValidTq.add(TQs);
                    strB.append(TQs.toString());
                    strB.append(", ");
                }  
                tokenStore.setValue(canRecTqsKey,strB.toString());
        }
        else
            tokenStore.setValue(canRecTqsKey,CAN_REC_TQ);    
        return true;
    }
    //////////////Setting the phase segments for the selected TQ///////////////////
    void refreshBRGCONs(){ 
        // Fills prop, phase1 and phase2 from entries 1, 2 and 3 of the list that
        // MCP25625_CANBaudRate.getMaximumSamplePoint returns for the selected TQ, writing each as
        // 'n x TQ'. It does nothing before the module is loaded, when TQ has no value, or when
        // that list is empty; the three keys are set together in one setValues call.
        MCP25625_CANBaudRate br = new MCP25625_CANBaudRate();
        if(!tokenStore.hasValue(canTqComboBoxKey))return;
        if(!isLoaded())return;
        
        String TqSelString = (String) tokenStore.getValue(canTqComboBoxKey);
        Integer TQRes = Integer.parseInt(TqSelString);
        List<Integer> Maxpoints=br.getMaximumSamplePoint(TQRes);
        if(Maxpoints.size()>0){
            Map<ITokenKey, String> timingKeys = new HashMap<ITokenKey, String>();
        //Prop Segment
            Integer PropInt = Maxpoints.get(1);
            String PropStr = PropInt.toString();
            PropStr = PropStr.concat(" x TQ");    
            timingKeys.put(propKey, PropStr);        
        //PH1 Segment
            Integer PH1Int = Maxpoints.get(2);
            String PH1Str = PH1Int.toString();
            PH1Str = PH1Str.concat(" x TQ");
            timingKeys.put(seg1Key, PH1Str);
        //PH2 Segment
            Integer PH2Int = Maxpoints.get(3);
            String PH2Str = PH2Int.toString();
            PH2Str = PH2Str.concat(" x TQ");
            timingKeys.put(seg2Key, PH2Str);
            tokenStore.setValues(timingKeys);
        }
    }
   
    /**
     * Passes the four segment lengths, sync fixed at 1 followed by prop, phase1 and phase2, to
     * MCP25625_CANBaudRate.samplePoint and stores the result with at most two decimals and a
     * percent sign; the '#0.##' pattern drops trailing zeros, so a value of 75 shows as '75%'.
     */
    void updateSamplePoint(){
        String PrsegStr = (String) tokenStore.getValue(propKey);
        PrsegStr = PrsegStr.replace(" x TQ", "");     
        String Seg1Str = (String) tokenStore.getValue(seg1Key);
        Seg1Str = Seg1Str.replace(" x TQ", ""); 
        String Seg2Str = (String) tokenStore.getValue(seg2Key);
        Seg2Str = Seg2Str.replace(" x TQ", ""); 
        Integer PrTime = Integer.parseInt(PrsegStr);
        Integer Phase1Time = Integer.parseInt(Seg1Str);
        Integer Phase2Time = Integer.parseInt(Seg2Str);
        List<Integer> times = new LinkedList<Integer>();
        times.add(1);
        times.add(PrTime);
        times.add(Phase1Time);
        times.add(Phase2Time);
        MCP25625_CANBaudRate br = new MCP25625_CANBaudRate();
        BigDecimal point = br.samplePoint(times);
        tokenStore.setValue(canSamplePtKey,new DecimalFormat("#0.##").format(point)+ "%");
    }
    
    /**
     * Collects a MCP25625_CANAddress for every row assigned to the named filter, in table order,
     * so callers get an empty list when no row uses it. Each row's filter text serves as the
     * regular expression matched against the requested name.
     */
    List<MCP25625_CANAddress> getFilter(String filter){
        List<MCP25625_CANAddress> foundFilter = new LinkedList<MCP25625_CANAddress>();
        int dataRows;
        dataRows=model.data.size();
        for(int i=0;i<dataRows;i++)
        {
            if(filter.matches(((MCP25625_CANIDRow) model.data.get(i)).getCanFilter()))
                foundFilter.add(new MCP25625_CANAddress(((MCP25625_CANIDRow) model.data.get(i)).getCanID()));   
        }
        return foundFilter;
    }
    
    /**
     * Returns the mask of the last row on the named filter, or an empty string when none matches;
     * the buffer lookup below follows the same last-match rule.
     */
    String getFilterMask(String filter){
        String foundMask = "";
        int dataRows;
        dataRows=model.data.size();
        for(int i=0;i<dataRows;i++)
        {
            if(filter.matches(((MCP25625_CANIDRow) model.data.get(i)).getCanFilter()))
                foundMask = ((MCP25625_CANIDRow) model.data.get(i)).getCanMask();
        }
        return foundMask;
    }
    
    String getFilterBuffer(String filter){
        String foundBuffer = "";
        int dataRows;
        dataRows=model.data.size();
        for(int i=0;i<dataRows;i++)
        {
            if(filter.matches(((MCP25625_CANIDRow) model.data.get(i)).getCanFilter()))
                foundBuffer = ((MCP25625_CANIDRow) model.data.get(i)).getCanReceiveBuffer();
        }
        return foundBuffer;
    }

    /**
     * Builds a block comment for the generated source with a header and one tab-separated line per
     * table row (ID, mask, filter, buffer), using the platform line separator; an empty table
     * yields only the header and closing lines.
     */
    public String getCanAddressTable() {
        StringBuilder sb = new StringBuilder();
        sb.append("/**").append(System.getProperty("line.separator"));
        sb.append("\tMask and Filter definitions").append(System.getProperty("line.separator"));
        sb.append("\t.............................................................").append(System.getProperty("line.separator"));
        sb.append("\tCAN ID").append("\t\t").append("Mask").append("\t\t\t\t\t").append("Filter").append("\t\t").append("Buffer").append(System.getProperty("line.separator"));
        sb.append("\t.............................................................").append(System.getProperty("line.separator")); 
        int modelRows;
        modelRows=model.data.size();
        for(int i=0;i<modelRows;i++)
        {
            sb.append("\t"+((MCP25625_CANIDRow) model.data.get(i)).getCanID().toString());
            sb.append("\t\t"+((MCP25625_CANIDRow) model.data.get(i)).getCanMask().toString());
            sb.append("\t\t"+((MCP25625_CANIDRow) model.data.get(i)).getCanFilter().toString());
            sb.append("\t"+((MCP25625_CANIDRow) model.data.get(i)).getCanReceiveBuffer().toString()).append(System.getProperty("line.separator"));  
        }
        sb.append("\t.............................................................").append(System.getProperty("line.separator"));
        sb.append("\t*/");
        return sb.toString();
    }
    
    /**
     * Builds a block comment listing speed, clock, TQ and the segments as '1-prop-phase1-phase2'.
     * Sample point is (1 + prop + phase1) / TQ floored to two decimals, times 100: defaults 1 + 4
     * + 1 over 8 give 0.75, shown as 75.00%; 7 over 9 gives 0.77, shown as 77.00%.
     */
    public String getBaudRate(){
        String BaudRateStr=tokenKeys.getValueForCustomKeyByKey(baudRateComboBoxKey);  
        String ClockStr=tokenKeys.getValueForCustomKeyByKey(clockFreqKey); 
        String TqStr=tokenKeys.getValueForCustomKeyByKey(canTqComboBoxKey); 
        String Time1 = tokenKeys.getValueForCustomKeyByKey(propKey);
        String Time2 = tokenKeys.getValueForCustomKeyByKey(seg1Key);
        String Time3 = tokenKeys.getValueForCustomKeyByKey(seg2Key);
        StringBuilder sb = new StringBuilder();
        sb.append("/**").append(System.getProperty("line.separator"));
        sb.append("\tBaud rate: ").append(BaudRateStr);
        sb.append(System.getProperty("line.separator")); 
        sb.append("\tClock frequency: ").append(ClockStr);
        sb.append(System.getProperty("line.separator"));
        sb.append("\tTime quanta: ").append(TqStr);
        sb.append(System.getProperty("line.separator"));
        sb.append("\tSample point: 1-").append(Time1.charAt(0)).append("-").append(Time2.charAt(0)).append("-").append(Time3.charAt(0));
        sb.append(System.getProperty("line.separator"));
        BigDecimal samplePoint = new BigDecimal("1");
        samplePoint=samplePoint.add(new BigDecimal(String.valueOf(Time1.charAt(0)))).add(new BigDecimal(String.valueOf(Time2.charAt(0))));
        samplePoint=samplePoint.divide(new BigDecimal(TqStr), 2, RoundingMode.FLOOR);
        samplePoint=samplePoint.multiply(new BigDecimal("100"));
        sb.append("\tSample point: ");    
        sb.append(samplePoint);  
        sb.append("%");
        sb.append(System.getProperty("line.separator"));
        sb.append("\t*/"); 
        sb.append(System.getProperty("line.separator"));
        return sb.toString();    
    }
    
    /**
     * Clock and speed changes alter which TQ counts are valid, so both handlers rebuild that list
     * before resplitting the segments.
     */
    @MCCOnSetFunction(custom = CLOCK_FREQ)
    public boolean onSysClockChange(ITokenKey key){      
        calcAllTQs();
        refreshBRGCONs();
       
        return true; 
    }
    
    @MCCOnSetFunction(custom = URL_BAUDRATE)
    public boolean onCanBaudRate(ITokenKey key){
        calcAllTQs();
        refreshBRGCONs();
        return true;
    }
    
    /**
     * A TQ change leaves the valid list as it is, since that list depends only on clock and speed,
     * and just resplits the segments for the new count.
     */
    @MCCOnSetFunction(custom = URL_TQVAL)
    public boolean onTqVal(ITokenKey key){ 
        refreshBRGCONs();
        return true;
    }
    
    //////////Update the sample point when a segment changes///////////////////
    @MCCOnSetFunction(custom = URL_PRSEG)
    public boolean onPRSEG(ITokenKey key){
        // Any segment edit recomputes the displayed sample point; whether the segments still sum
        // to TQ is checked separately in validate.
        updateSamplePoint();
        return true;
    }
    @MCCOnSetFunction(custom = URL_SEG1PH)
    public boolean onSeg1(ITokenKey key){
        updateSamplePoint();
        return true;
    }
    @MCCOnSetFunction(custom = URL_SEG2PH)
    public boolean onSeg2(ITokenKey key){
        updateSamplePoint();
        return true;
    }
}
