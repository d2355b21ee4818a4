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
import com.microchip.mikrobus.AirQuality.AirQuality;
import com.microchip.mikrobus.AudioAmp.AudioAmp;
import com.microchip.mikrobus.BluetoothAudio.BluetoothAudio;
import com.microchip.mikrobus.CANSPI.CANSPI;
import com.microchip.mikrobus.CO.CO;
import com.microchip.mikrobus.DAC.DAC;
import com.microchip.mikrobus.DAC3.DAC3;
import com.microchip.mikrobus.DIGIPOT.DigiPot;
import com.microchip.mikrobus.EEPROM.EEPROM;
import com.microchip.mikrobus.EEPROM2.EEPROM2;
import com.microchip.mikrobus.EEPROM3.EEPROM3;
import com.microchip.mikrobus.GPS.GPS3.GPS3;
import com.microchip.mikrobus.GPS.GPSNano.GPSNano;
import com.microchip.mikrobus.GSM.GSM;
import com.microchip.mikrobus.GSM2.GSM2;
import com.microchip.mikrobus.Hydrogen.Hydrogen;
import com.microchip.mikrobus.LED7X10R.LED7X10R;
import com.microchip.mikrobus.LED8X8G.LED8X8G;
import com.microchip.mikrobus.LPG.LPG;
import com.microchip.mikrobus.LightRanger.LightRanger;
import com.microchip.mikrobus.LineFollower.LineFollower;
import com.microchip.mikrobus.MCP2003B.MCP2003B;
import com.microchip.mikrobus.MCP25625.MCP25625;
import com.microchip.mikrobus.MIC24045.MIC24045;
import com.microchip.mikrobus.Proximity2.Proximity2;
import com.microchip.mikrobus.RFid.RFid;
import com.microchip.mikrobus.RS232.RS232;
import com.microchip.mikrobus.RS485.RS485;
import com.microchip.mikrobus.RTC6.RTC6;
import com.microchip.mikrobus.RTCC5.rtcc5;
import com.microchip.mikrobus.SRAM.SRAM;
import com.microchip.mikrobus.StereoAmp.StereoAmp;
import com.microchip.mikrobus.THERMO5.Thermo5;
import com.microchip.mikrobus.TX420mA.TX420mA;
import com.microchip.mikrobus.USBI2C.USBI2C;
import com.microchip.mikrobus.USBSPI.USBSPI;
import com.microchip.mikrobus.USBUART.USBUART;
import com.microchip.mikrobus.WIFIPLUS.WiFiPlus;
import com.microchip.mikrobus.WIFLY.WiFly;
import com.microchip.mikrobus.altitude.Altitude;
import com.microchip.mikrobus.ammeter.Ammeter;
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
import com.microchip.mikrobus.thumbStick.thumbStick;
import com.microchip.mikrobus.touchpad.touchpad;
import com.microchip.mikrobus.weather.Weather;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MikroEClickLibrary extends PeripheralLibrary {

    private class ModuleSupportHelper {
        private final List<IModule> modules = new ArrayList<IModule>();
        private final DeviceDescription device;

        private ModuleSupportHelper(DeviceDescription device) {
            this.device = device;
        }

        public boolean add(IModule module) {
            if (module.supports(device)) {
                modules.add(module);
                return true;
            }
            return false;
        }

        public List<IModule> get() {
            return modules;
        }
    }

    @Override
    public Collection<IModule> getModules(DeviceDescription device) {
        ModuleSupportHelper modules = new ModuleSupportHelper(device);

        if (areMccServicesPresent()) {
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

            return modules.get();
        }

        return Collections.emptySet();
    }

    private boolean areMccServicesPresent() {
        return ServiceFactory.getProjectService().getProject().getDevice().isPresent();
    }

}
