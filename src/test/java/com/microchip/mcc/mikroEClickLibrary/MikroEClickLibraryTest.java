/*
 * Checks which clicks the library offers per device: a PIC project yields 123 modules with 123
 * distinct names, FLASH2 among them, while an AVR device gets an empty list.
 */
package com.microchip.mcc.mikroEClickLibrary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.host.HostExample;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class MikroEClickLibraryTest {

    @Test
    void offersEveryRegisteredClickToAPicAndNoneToAnAvr() {
        List<IModule> clicks = HostExample.openProject("PIC18F47K40");
        assertEquals(123, clicks.size());
        assertEquals(123, clicks.stream().map(IModule::getName).collect(Collectors.toSet()).size());
        assertTrue(clicks.stream().anyMatch(click -> click.getName().equals("FLASH2")));

        HostExample.openProject("ATmega4809");
        // getModules is asked directly for the device of the project opened last.
        assertTrue(new MikroEClickLibrary().getModules(ServiceFactory.getProjectService().getProject().getDevice().get()).isEmpty());
    }
}
