/*
 * Sets up the MCP73871 click. Three digital output pins (PG2, CE, TE) are tracked through pin
 * keys, and two mode flags and a Low/High PG2 selection are held as tokens. All of them are passed
 * to a generator when code is produced. The pins are added to the pin mapper on load and reload
 * and removed on unload, so the keys from createCustomKeys must exist first. validate warns per
 * pin, and the header and initializer are both announced with the value 500.
 */
package com.microchip.mikrobus.MCP73871;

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

public class MCP73871Controller extends MIKROBASEController{

    /**
     * Tokens bound to the viewer's ChargeEN and ENSafety check boxes, through CE_Mode and TE_Mode.
     */
    protected ITokenKey CE_Key;
    protected ITokenKey TE_Key;
    /**
     * Pin keys that the pin mapper uses to record which physical pin serves each function. They
     * are created with an empty value.
     */
    protected ITokenKey PG2PinKey;
    protected ITokenKey CEPinKey;
    protected ITokenKey TEPinKey;

    /**
     * PG2Select token bound to the viewer's ChargeBox. Low is the default and High is the only
     * other option.
     */
    protected CustomKey PG2Selection;

    public MCP73871Controller(){
        setInfoDescriptionText("MCP73871 click is a fully integrated solution for system power delivery and Li-Po/Li-Ion battery charge management. The click " +
                "features many Li-Po/Li-Ion battery charging optimizations, used to maximize the battery life. Some of the MCP73871 click features include constant current " +
                "and voltage charging algorithms, overvoltage protection, automatic end of charge control, automatic recharge feature, preconditioning for depleted cells and " +
                "thermal management. \nAll these features, coupled with the ability to simultaneously power up the system load and charge the connected battery, make " +
                "this click a perfect solution for powering up many different battery-operated builds and projects, which use a rechargeable Li-Po/Li-Ion battery, but can also switch to an external power source. ");
        setInfoPageLink("https://www.mikroe.com/mcp73871-click");
        setInfoBoardImageStream(MCP73871Controller.class.getResourceAsStream("mcp73871_board.jpg"));
        setExampleDescription("This is an example of how to set the charging current of MCP73871. ");
    }

    @Override
    protected void createCustomKeys() {
        super.createCustomKeys();

        PG2PinKey = tokenKeys.addCustomKey("PG2_PinKey","");
        CEPinKey = tokenKeys.addCustomKey("CE_PinKey","");
        TEPinKey = tokenKeys.addCustomKey("TE_PinKey","");

        // Both modes start as the text "disabled". getGeneratableItems later reads them from the
        // token store as text.
        CE_Key = tokenKeys.addCustomKey("CE_Mode","disabled");
        TE_Key = tokenKeys.addCustomKey("TE_Mode","disabled");

        PG2Selection = tokenKeys.addCustomKey("PG2Select");
        tokenKeys.addCustomDefaultOptionKey(PG2Selection.getName(), "Low");
        tokenKeys.addCustomOptionKey(PG2Selection.getName(),"High");

    }

    @Override
    protected void load() {
        super.load();

        // Each pin is registered as a digital output. The same three calls are repeated in
        // reloaded so the pins are registered again after a reload.
        pinMapper.addGPIOPin("PG2", PG2PinKey, FunctionDirection.OUTPUT,  FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CE", CEPinKey, FunctionDirection.OUTPUT,  FunctionType.DIGITAL);
        pinMapper.addGPIOPin("TE", TEPinKey, FunctionDirection.OUTPUT,  FunctionType.DIGITAL);
    }

    @Override
    protected void reloaded() {
        super.reloaded();

        pinMapper.addGPIOPin("PG2", PG2PinKey, FunctionDirection.OUTPUT,  FunctionType.DIGITAL);
        pinMapper.addGPIOPin("CE", CEPinKey, FunctionDirection.OUTPUT,  FunctionType.DIGITAL);
        pinMapper.addGPIOPin("TE", TEPinKey, FunctionDirection.OUTPUT,  FunctionType.DIGITAL);
    }

    @Override
    protected void unload() {
        super.unload();

        // Removes the three pins that load and reloaded register, so the pin mapper holds no
        // entries for this click once it is unloaded.
        pinMapper.removeGPIOPin(PG2PinKey);
        pinMapper.removeGPIOPin(CEPinKey);
        pinMapper.removeGPIOPin(TEPinKey);
    }

    @Override
    public Collection<IGeneratable> getGeneratableItems() {
        List<IGeneratable> listOfItemsToGenerate = new ArrayList<>();
        MCP73871Generator generator =new MCP73871Generator();
        generator.setModule(getModule());
        generator.addItems(super.getProperties());

        // InitPG2Val is the selected option text, either Low or High.
        generator.addItem("InitPG2Val", String.valueOf(tokenKeys.getValueForCustomKeyByKey(PG2Selection)));

        // The TE entry is named TESettings rather than TEPinSettings, so templates must read it
        // under that exact key.
        generator.addItem("PG2PinSettings", pinMapper.getPinSettings(PG2PinKey));
        generator.addItem("CEPinSettings", pinMapper.getPinSettings(CEPinKey));
        generator.addItem("TESettings", pinMapper.getPinSettings(TEPinKey));
        // The modes come from the token store, not from the custom-key lookup used for PG2Select.
        // String.valueOf writes a missing value as the text "null".
        generator.addItem("CEMode", String.valueOf(tokenStore.getValue(CE_Key)));
        generator.addItem("TEMode", String.valueOf(tokenStore.getValue(TE_Key)));

        listOfItemsToGenerate.addAll(generator.getItems());
        listOfItemsToGenerate.addAll(super.getGeneratableItems());

        return listOfItemsToGenerate;
    }

    @Override
    public Map<String, Integer> getIncludeFiles() {
        // A new single-entry map is built on each call, pairing MCP73871.h with 500.
        Map<String, Integer> includeFiles = new HashMap<String, Integer>();

        includeFiles.put("MCP73871.h", 500);

        return includeFiles;
    }

    @Override
    public Map<String, Integer> getInitializers() {
        Map<String, Integer> initializers = new HashMap<String, Integer>();

        // MCP73871_Initialize is the only initializer and carries the same value 500 as the
        // header.
        initializers.put("MCP73871_Initialize", 500);

        return initializers;
    }

    @Override
    protected List<ANotification> validate(Set<ITokenKey> transaction) {

        List<ANotification> statusList = new ArrayList<>();

        // Each pin is checked separately, so zero to three warnings can be added, in the order
        // PG2, TE, CE.
        if(shouldCreateWarningForPin(PG2PinKey)){
            createWarning(statusList, "Select Set Charging Current pin" );
        }
        if(shouldCreateWarningForPin(TEPinKey)){
            createWarning(statusList, "Select Safety Timer Enable pin" );
        }
        if(shouldCreateWarningForPin(CEPinKey)){
            createWarning(statusList, "Select Charge Enable pin" );
        }

        return statusList;
    }
}
