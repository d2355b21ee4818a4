/*
 * Supplies the click-module catalogue for one device. It builds each known click module, keeps
 * only those whose own support check accepts the device, and returns them in the order they were
 * offered. A private helper binds the device to a list so each add call does the filtering. If the
 * current project reports no device, nothing is built and an empty set comes back. A new helper is
 * made on every call, so calls share no state.
 */
package com.microchip.mcc.mikroEClickLibrary;

import com.microchip.mcc.core.device.DeviceDescription;
import com.microchip.mcc.core.library.PeripheralLibrary;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mikrobus.ACCEL3.ACCEL3;
import com.microchip.mikrobus.ACcurrent.ACcurrent;
import com.microchip.mikrobus.ADC.ADC;
import com.microchip.mikrobus.ADC2.ADC2;
import com.microchip.mikrobus.ADC3.ADC3;
import com.microchip.mikrobus.ALCOHOL.ALCOHOL;
import com.microchip.mikrobus.ATA6563.ATA6563;
import com.microchip.mikrobus.ATA663211.ATA663211;
import com.microchip.mikrobus.ATA663254.ATA663254;
import com.microchip.mikrobus.AirQuality.AirQuality;
import com.microchip.mikrobus.AudioAmp.AudioAmp;
import com.microchip.mikrobus.BEE.BEE;
import com.microchip.mikrobus.BluetoothAudio.BluetoothAudio;
import com.microchip.mikrobus.CANSPI.CANSPI;
import com.microchip.mikrobus.CAPEXTEND3.CAPEXTEND3;
import com.microchip.mikrobus.CAPTOUCH.CAPTOUCH;
import com.microchip.mikrobus.CHARGER.CHARGER;
import com.microchip.mikrobus.CHARGER5.CHARGER5;
import com.microchip.mikrobus.CO.CO;
import com.microchip.mikrobus.DAC.DAC;
import com.microchip.mikrobus.DAC3.DAC3;
import com.microchip.mikrobus.DIGIPOT.DigiPot;
import com.microchip.mikrobus.DIGIPOT5.DIGIPOT5;
import com.microchip.mikrobus.EEPROM.EEPROM;
import com.microchip.mikrobus.EEPROM2.EEPROM2;
import com.microchip.mikrobus.EEPROM3.EEPROM3;
import com.microchip.mikrobus.EEPROM4.EEPROM4;
import com.microchip.mikrobus.EERAM3V3.EERAM3V3;
import com.microchip.mikrobus.EERAM5V.EERAM5V;
import com.microchip.mikrobus.EMG.EMG;
import com.microchip.mikrobus.GAINAMP2.GAINAMP2;
import com.microchip.mikrobus.GPS.GPS3.GPS3;
import com.microchip.mikrobus.GPS.GPSNano.GPSNano;
import com.microchip.mikrobus.GSM.GSM;
import com.microchip.mikrobus.GSM2.GSM2;
import com.microchip.mikrobus.GSR.GSR;
import com.microchip.mikrobus.Hydrogen.Hydrogen;
import com.microchip.mikrobus.Hz2V.hz2v;
import com.microchip.mikrobus.IrDA2.IrDA2;
import com.microchip.mikrobus.IrDA3.IRDA3;
import com.microchip.mikrobus.LED7X10R.LED7X10R;
import com.microchip.mikrobus.LED8X8G.LED8X8G;
import com.microchip.mikrobus.LEDDRIVER2.LEDDRIVER2;
import com.microchip.mikrobus.LEDFlash2.LEDFlash2;
import com.microchip.mikrobus.LPG.LPG;
import com.microchip.mikrobus.LX3302A.LX3302A;
import com.microchip.mikrobus.LightRanger.LightRanger;
import com.microchip.mikrobus.LineFollower.LineFollower;
import com.microchip.mikrobus.MCP16331.MCP16331;
import com.microchip.mikrobus.MCP16331INV.MCP16331INV;
import com.microchip.mikrobus.MCP1664.MCP1664;
import com.microchip.mikrobus.MCP2003B.MCP2003B;
import com.microchip.mikrobus.MCP2542.MCP2542;
import com.microchip.mikrobus.MCP25625.MCP25625;
import com.microchip.mikrobus.MCP73213.MCP73213;
import com.microchip.mikrobus.MCP73871.MCP73871;
import com.microchip.mikrobus.MIC24045.MIC24045;
import com.microchip.mikrobus.MIC33153.MIC33153;
import com.microchip.mikrobus.Proximity2.Proximity2;
import com.microchip.mikrobus.RFid.RFid;
import com.microchip.mikrobus.RGB4x4.RGB4x4;
import com.microchip.mikrobus.RS232.RS232;
import com.microchip.mikrobus.RS485.RS485;
import com.microchip.mikrobus.RTC6.RTC6;
import com.microchip.mikrobus.RTCC5.rtcc5;
import com.microchip.mikrobus.SECURE4.SECURE4;
import com.microchip.mikrobus.SKYWIRE.SKYWIRE;
import com.microchip.mikrobus.SQIFlash.SQIFLASH;
import com.microchip.mikrobus.SRAM.SRAM;
import com.microchip.mikrobus.StereoAmp.StereoAmp;
import com.microchip.mikrobus.THERMO5.Thermo5;
import com.microchip.mikrobus.TOUCHKEY4.TOUCHKEY4;
import com.microchip.mikrobus.TX420mA.TX420mA;
import com.microchip.mikrobus.TempLog.TempLog;
import com.microchip.mikrobus.USBI2C.USBI2C;
import com.microchip.mikrobus.USBSPI.USBSPI;
import com.microchip.mikrobus.USBUART.USBUART;
import com.microchip.mikrobus.V2Hz.v2hz;
import com.microchip.mikrobus.WIFI3.WiFi3;
import com.microchip.mikrobus.WIFIPLUS.WiFiPlus;
import com.microchip.mikrobus.WIFLY.WiFly;
import com.microchip.mikrobus.WaterDetect.WaterDetect;
import com.microchip.mikrobus.altitude.Altitude;
import com.microchip.mikrobus.ammeter.Ammeter;
import com.microchip.mikrobus.boost.BOOST;
import com.microchip.mikrobus.boost2.BOOST2;
import com.microchip.mikrobus.brushless4.BRUSHLESS4;
import com.microchip.mikrobus.brushless6.BRUSHLESS6;
import com.microchip.mikrobus.buck2.BUCK2;
import com.microchip.mikrobus.compass2.Compass2;
import com.microchip.mikrobus.counter.counter;
import com.microchip.mikrobus.current.Current;
import com.microchip.mikrobus.diffPressure.DiffPressure;
import com.microchip.mikrobus.eInk.eInk;
import com.microchip.mikrobus.eth.ETH;
import com.microchip.mikrobus.expand.EXPAND;
import com.microchip.mikrobus.fan.fan;
import com.microchip.mikrobus.flash2.FLASH2;
import com.microchip.mikrobus.gyro.Gyro;
import com.microchip.mikrobus.hdc1000.HDC1000;
import com.microchip.mikrobus.heartrate.Heartrate;
import com.microchip.mikrobus.lcdMini.LCDMini;
import com.microchip.mikrobus.led7Seg.LED7Seg;
import com.microchip.mikrobus.mA420R.mA420R;
import com.microchip.mikrobus.methane.Methane;
import com.microchip.mikrobus.nRFC.nRFC;
import com.microchip.mikrobus.noise.NOISE;
import com.microchip.mikrobus.oledC.oledC;
import com.microchip.mikrobus.ozone.OZONE;
import com.microchip.mikrobus.relay.Relay;
import com.microchip.mikrobus.rn2483.rn2483;
import com.microchip.mikrobus.rn2903.rn2903;
import com.microchip.mikrobus.rn4020.rn4020;
import com.microchip.mikrobus.rn41.rn41Bluetooth;
import com.microchip.mikrobus.rn4678.rn4678;
import com.microchip.mikrobus.rn4870.rn4870;
import com.microchip.mikrobus.stepper2.stepper2;
import com.microchip.mikrobus.thumbStick.thumbStick;
import com.microchip.mikrobus.touchkey2.touchkey2;
import com.microchip.mikrobus.touchkey3.touchkey3;
import com.microchip.mikrobus.touchpad.touchpad;
import com.microchip.mikrobus.voltmeter.voltmeter;
import com.microchip.mikrobus.weather.Weather;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MikroEClickLibrary extends PeripheralLibrary {

    /**
     * Collector tied to one device: it filters while it collects. As a non-static inner class,
     * each instance also holds a reference to the enclosing library, though it reads none of the
     * library's state.
     */
    private class ModuleSupportHelper {
        /**
         * Keeps insertion order and only grows through add. Duplicates are not checked, so
         * offering the same module twice would list it twice.
         */
        private final List<IModule> modules = new ArrayList<IModule>();
        private final DeviceDescription device;

        private ModuleSupportHelper(DeviceDescription device) {
            this.device = device;
        }

        /**
         * Returns whether the module was kept; getModules ignores this. A rejected module has
         * already been constructed by the caller and is simply dropped.
         */
        public boolean add(IModule module) {
            if (module.supports(device)) {
                modules.add(module);
                return true;
            }
            return false;
        }

        /**
         * Hands back the live backing list rather than a copy, so the caller of getModules
         * receives the very list the helper filled.
         */
        public List<IModule> get() {
            return modules;
        }
    }

    /**
     * The returned collection has two shapes: a mutable list when a device is present, or an
     * immutable empty set when not. Callers must not assume it is a List, and adding to the empty
     * case throws UnsupportedOperationException.
     */
    @Override
    public Collection<IModule> getModules(DeviceDescription device) {
        ModuleSupportHelper modules = new ModuleSupportHelper(device);

        // Guards all module construction, so no module constructor runs when the project has no
        // device.
        if (areMccServicesPresent()) {
            // The order of these calls is the order of the result. Example: if the device supports
            // ACCEL3 and Altitude but not AirQuality or ALCOHOL, the list starts [ACCEL3,
            // Altitude, ...]. Each module decides its own support through supports(device).
            modules.add(new ACCEL3());
            modules.add(new AirQuality());
            modules.add(new ALCOHOL());
            modules.add(new Altitude());
            modules.add(new CO());
            modules.add(new Compass2());
            modules.add(new Current());
            modules.add(new DiffPressure());
            modules.add(new Gyro());
            modules.add(new Hydrogen());
            modules.add(new HDC1000());
            modules.add(new Heartrate());
            modules.add(new LPG());
            modules.add(new Methane());
            modules.add(new NOISE());
            modules.add(new OZONE());
            modules.add(new Weather());
            modules.add(new counter());
            modules.add(new EEPROM());
            modules.add(new EEPROM2());
            modules.add(new EEPROM3());
            modules.add(new FLASH2());
            modules.add(new rtcc5());
            modules.add(new thumbStick());
            modules.add(new touchpad());
            modules.add(new ADC());
            modules.add(new ADC2());
            modules.add(new ADC3());
            modules.add(new Ammeter());
            modules.add(new DAC3());
            modules.add(new DAC());
            modules.add(new DigiPot());
            modules.add(new Relay());
            modules.add(new mA420R());
            modules.add(new TX420mA());
            modules.add(new ETH());
            modules.add(new EXPAND());
            modules.add(new MCP2003B());
            modules.add(new RS232());
            modules.add(new RS485());
            modules.add(new USBI2C());
            modules.add(new USBSPI());
            modules.add(new USBUART());
            modules.add(new rn2483());
            modules.add(new rn2903());
            modules.add(new GPSNano());
            modules.add(new RFid());
            modules.add(new WiFiPlus());
            modules.add(new WiFly());
            modules.add(new rn4020());
            modules.add(new rn41Bluetooth());
            modules.add(new GPS3());
            modules.add(new GSM());
            modules.add(new GSM2());
            modules.add(new MCP25625());
            modules.add(new CANSPI());
            modules.add(new Proximity2());
            modules.add(new nRFC());
            modules.add(new LED8X8G());
            modules.add(new Thermo5());
            modules.add(new fan());
            modules.add(new eInk());
            modules.add(new LCDMini());
            modules.add(new oledC());
            modules.add(new LED7Seg());
            modules.add(new LED7X10R());
            modules.add(new MIC24045());
            modules.add(new LineFollower());
            modules.add(new LightRanger());
            modules.add(new RTC6());
            modules.add(new BluetoothAudio());
            modules.add(new AudioAmp());
            modules.add(new ACcurrent());
            modules.add(new StereoAmp());
            modules.add(new SRAM());
            modules.add(new ATA6563());
            modules.add(new ATA663211());
            modules.add(new ATA663254());
            modules.add(new BEE());
            modules.add(new BOOST());
            modules.add(new BOOST2());
            modules.add(new BRUSHLESS4());
            modules.add(new BRUSHLESS6());
            modules.add(new BUCK2());
            modules.add(new CAPEXTEND3());
            modules.add(new CAPTOUCH());
            modules.add(new CHARGER());
            modules.add(new CHARGER5());
            modules.add(new DIGIPOT5());
            modules.add(new EEPROM4());
            modules.add(new EERAM3V3());
            modules.add(new EERAM5V());
            modules.add(new EMG());
            modules.add(new GAINAMP2());
            modules.add(new GSR());
            modules.add(new IRDA3());
            modules.add(new IrDA2());
            modules.add(new LEDDRIVER2());
            modules.add(new LEDFlash2());
            modules.add(new LX3302A());
            modules.add(new MCP16331());
            modules.add(new MCP16331INV());
            modules.add(new MCP1664());
            modules.add(new MCP2542());
            modules.add(new MCP73213());
            modules.add(new MCP73871());
            modules.add(new MIC33153());
            modules.add(new RGB4x4());
            modules.add(new SECURE4());
            modules.add(new SKYWIRE());
            modules.add(new SQIFLASH());
            modules.add(new TOUCHKEY4());
            modules.add(new TempLog());
            modules.add(new WaterDetect());
            modules.add(new WiFi3());
            modules.add(new hz2v());
            modules.add(new rn4678());
            modules.add(new rn4870());
            modules.add(new stepper2());
            modules.add(new touchkey2());
            modules.add(new touchkey3());
            modules.add(new v2hz());
            modules.add(new voltmeter());

            // Reached only after every candidate has been offered, so the list holds all supported
            // modules for this device, possibly none.
            return modules.get();
        }

        // Unlike the empty list the present-device path could return, this set is shared and
        // immutable.
        return Collections.emptySet();
    }

    /**
     * Walks project service, then project, then device, and reports whether a device is present.
     * Despite the method name, the test is only whether the project has a device.
     */
    private boolean areMccServicesPresent() {
        return ServiceFactory.getProjectService().getProject().getDevice().isPresent();
    }

}
