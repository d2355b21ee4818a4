/*
 * Test helpers that open a project on the PIC device, load a click from the first registered
 * library, set its tokens by custom key name and generate into a folder, returning the text
 * produced. IO failures are rethrown unchecked, so callers and lambdas need no throws clause.
 */
package com.microchip.mikrobus;

import com.microchip.mcc.core.generation.GenerationService;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleController.AModuleController;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.host.HostExample;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.stream.Collectors;

/** Opens a PIC project and loads a click as the host does; sets its keys and generates it. */
public final class ClickTestSupport {

    private ClickTestSupport() {
    }

    /**
     * Opens the project before loading; use loadAnother to add a second click without reopening.
     */
    public static MIKROBASEController load(String clickName) {
        HostExample.openProject("PIC18F47K40");
        return loadAnother(clickName);
    }

    /** Loads a click into the project already open. */
    public static MIKROBASEController loadAnother(String clickName) {
        // Only the first library is searched, among the modules it offers for the current device;
        // an unknown name fails the test with AssertionError.
        IModule click = ServiceFactory.getLibraryService().getLibraries().get(0)
                .getModules(ServiceFactory.getProjectService().getProject().getDevice().get()).stream()
                .filter(module -> module.getName().equals(clickName)).findFirst()
                .orElseThrow(() -> new AssertionError("no click " + clickName));
        ServiceFactory.getModuleService().loadModule(click);
        // Any controller that is not a MIKROBASEController makes this cast throw
        // ClassCastException.
        return (MIKROBASEController) click.getController();
    }

    public static void set(AModuleController controller, String keyName, String value) {
        // Writes the raw text through the token store under the key looked up by name.
        controller.tokenStore.setValue(controller.getTokenManager().getCustomKeyForName(keyName), value);
    }

    public static String value(AModuleController controller, String keyName) {
        return controller.getTokenManager().getValueForCustomKeyByName(keyName);
    }

    /** Generates the loaded modules into the folder and returns all the text written. */
    public static String generate(File folder) {
        try {
            // Each generated file is read back and the texts are joined with newlines, so a check
            // can span all files.
            return new GenerationService().generate(folder).stream().map(ClickTestSupport::read).collect(Collectors.joining("\n"));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public static String read(File file) {
        try {
            // Decodes with the platform default charset.
            return new String(Files.readAllBytes(file.toPath()));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
