/* Stand-in for MCC libraries other than Foundation Services (LIN, CAN, TCP/IP Lite, CryptoAuthLib, the PIC peripheral modules), written from what the mikroE clicks subscribe to. */
package com.microchip.mcc.foundationServices;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.PeripheralLibrary;
import com.microchip.mcc.core.module.IModule;

import static com.microchip.mcc.foundationServices.StandInModule.with;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * A library of stand-in modules, named as the MCC library it stands for. OTHER_LIBRARIES lists them: each module
 * publishes, from its own instance name, what the clicks that work with it read, and keeps the configuration
 * requests the clicks send it.
 */
public class StandInLibrary extends PeripheralLibrary {

    private final String name;
    private final List<IModule> modules;

    public StandInLibrary(String name, IModule... modules) {
        this.name = name;
        this.modules = Arrays.asList(modules);
    }

    /** The other MCC libraries the clicks work with, made for the open project. */
    public static List<StandInLibrary> otherLibraries() {
        return Arrays.asList(
                new StandInLibrary("LIN", lin("LINMASTER"), lin("LINSLAVE")),
                new StandInLibrary("CAN", can("ECAN")),
                new StandInLibrary("TCPIPLite", tcpipLite("TCPIPLite")),
                new StandInLibrary("CryptoAuthLibrary", cryptoAuth("CryptoAuthLib")),
                new StandInLibrary("PIC8Peripherals", spiPins("MSSP1"), i2cMaster("MSSP2"), i2cSlave("MSSP2_SLAVE"), ccp("CCP1"), timer1("TMR1"), oscillator("INTERNAL_OSC")));
    }

    private static StandInModule lin(String instance) {
        StandInModule lin = new StandInModule(instance, "LIN");
        lin.publish("LIN/linInterface", () -> lin.functions("initialize", "handler", "queuePacket"));
        return lin;
    }

    private static StandInModule can(String instance) {
        StandInModule can = new StandInModule(instance, "CAN");
        can.publish("CAN/Interface", () -> with(can.functions("initialize", "transmit", "receive"), "header", instance.toLowerCase() + ".h"));
        return can;
    }

    /** Publishes the UDP functions and keeps whether the ETH click asks for its example table entry. */
    private static StandInModule tcpipLite(String instance) {
        StandInModule tcpip = new StandInModule(instance, "TCPIPLite");
        tcpip.publish("TCPIPLite/TCPIPLiteInterface", () -> tcpip.functions("UDP_Start", "UDP_Write8", "UDP_Send"));
        tcpip.listen("ETH/exampleEnabled", () -> tcpip.republish("TCPIPLite/TCPIPLiteInterface"));
        return tcpip;
    }

    private static StandInModule cryptoAuth(String instance) {
        StandInModule cal = new StandInModule(instance, "CryptoAuthLibrary");
        cal.publish("CRYPTOAUTH/interface", () -> with(cal.functions("init", "random", "sha"), "calHeader", instance.toLowerCase() + "/cryptoauthlib.h"));
        cal.publish("CLICKSUBMODULE/cal", cal::getName);
        return cal;
    }

    /** The SPI pins of an MSSP: its SCK, SDO and SDI pins. */
    private static StandInModule spiPins(String instance) {
        StandInModule mssp = new StandInModule(instance, "PIC8Peripherals");
        mssp.publish("SPI/Pins", () -> with(with(with(mssp.functions(), "sckPinValue", "RC3"), "sdiPinValue", "RC4"), "sdoPinValue", "RC5"));
        return mssp;
    }

    private static StandInModule i2cMaster(String instance) {
        StandInModule i2c = new StandInModule(instance, "PIC8Peripherals");
        i2c.publish("I2CMASTER/Functions", () -> with(with(i2c.functions("open", "close", "masterOperation", "masterWrite",
                "masterRead", "setTimeOut", "setBuffer", "setDataCompleteCallback", "setWriteCollisionCallback",
                "setAddressNACKCallback", "setDataNACKCallback", "setTimeOutCallback", "status", "poller", "timeoutHandler",
                "masterISR", "busCollisionISR", "istop", "restart_read", "restart_write", "continue", "reset_link",
                "operations", "NOERR", "BUSY", "FAIL", "error", "address"),
                "masterheader", instance.toLowerCase() + "_i2c_master.h"), "typeheader", instance.toLowerCase() + "_i2c_types.h"));
        i2c.publish("CLICKSUBMODULE/i2cMaster", i2c::getName);
        return i2c;
    }

    /** An I2C slave; its mode is the one a click asks for on "<name>I2C/mode/config", else I2C Master. */
    private static StandInModule i2cSlave(String instance) {
        StandInModule i2c = new StandInModule(instance, "PIC8Peripherals");
        String request = instance + "I2C/mode/config";
        i2c.publish("I2CSLAVE/interface", () -> with(with(i2c.functions("open", "close", "isr", "enable", "sendAck", "sendNack",
                "setReadIntHandler", "setWriteIntHandler", "setAddrIntHandler"), "slaveheader", instance.toLowerCase() + ".h"),
                "mode", requested(i2c, request, "I2C Master")));
        i2c.publish("CLICKSUBMODULE/i2cSlave", i2c::getName);
        i2c.listen(request, () -> i2c.republish("I2CSLAVE/interface"));
        return i2c;
    }

    /** A CCP: its functions, capture mode settings, and the mode and interrupt state the clicks ask for. */
    private static StandInModule ccp(String instance) {
        StandInModule ccp = new StandInModule(instance, "PIC8Peripherals");
        ccp.publish("CCP/interface", () -> with(with(ccp.functions(), "SetCaptureCallback", instance + "_SetCallBack"), "CCPHeader", instance.toLowerCase() + ".h"));
        ccp.publish("CCP/captureModeInfo", () -> with(with(with(ccp.functions(), "fallingEdge", "4"), "risingEdge", "5"), "captureModeSetting", instance + "CONbits.MODE"));
        ccp.publish("CCP/mode", () -> requested(ccp, instance + "CCP/mode/config", "Compare"));
        ccp.publish("CCP/interruptState", () -> requested(ccp, instance + "CCP/interruptState/config", "disabled"));
        ccp.listen(instance + "CCP/mode/config", () -> ccp.republish("CCP/mode"));
        ccp.listen(instance + "CCP/interruptState/config", () -> ccp.republish("CCP/interruptState"));
        ccp.listen(instance + "CCP/captureAssignedTimer/config", () -> ccp.republish("CCP/interface"));
        return ccp;
    }

    private static StandInModule timer1(String instance) {
        StandInModule tmr = new StandInModule(instance, "PIC8Peripherals");
        tmr.publish("TIMER1/TMR1Functions", () -> with(tmr.functions("Initialize", "StartTimer", "StopTimer", "ReadTimer", "WriteTimer"),
                "period", requested(tmr, instance + "TIMER/period/config", "0.065536")));
        tmr.listen(instance + "TIMER/period/config", () -> tmr.republish("TIMER1/TMR1Functions"));
        tmr.listen(instance + "TIMER/clockSource/config", () -> tmr.republish("TIMER1/TMR1Functions"));
        return tmr;
    }

    /** The system oscillator: the clock frequency in Hz. */
    private static StandInModule oscillator(String instance) {
        StandInModule osc = new StandInModule(instance, "PIC8Peripherals");
        osc.publish(instance + "/FOSC", () -> "64000000");
        return osc;
    }

    /** The value a click asks for on a configuration topic, or the module's own. */
    private static String requested(StandInModule module, String topic, String own) {
        return module.getReceived(topic).values().stream().map(String::valueOf).findFirst().orElse(own);
    }

    @Override
    public List<IModule> getModules(DeviceDescription device) {
        return modules;
    }

    @Override
    public File getLibraryFile() {
        return new File(name + ".jar");
    }

    @Override
    public String toString() {
        return name;
    }
}
