/* Host example: does MCC's part for a user of the mikroE Click Library from the command line (a stand-in for MCC). */
package com.microchip.mcc.host;

import com.microchip.mcc.core.alert.ANotification;
import com.microchip.mcc.core.generation.GenerationService;
import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.moduleController.AModuleController;
import com.microchip.mcc.core.service.ServiceFactory;
import com.microchip.mcc.core.tokenManager.CustomKey;
import com.microchip.mcc.foundationServices.FoundationServicesLibrary;
import com.microchip.mcc.foundationServices.StandInLibrary;
import com.microchip.mcc.mikroEClickLibrary.MikroEClickLibrary;
import com.microchip.mikrobus.MIKROBASE;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Usage: [--device NAME] [--list] [--click NAME [--set key=value]... [--view] [--reload] [--out DIR]]
 * Opens a project for the device with this library and the stand-ins of Foundation Services and the other MCC libraries, then lists the clicks,
 * loads one, sets its tokens, opens its screen, reloads the loaded modules as an update of the library does, prints
 * the notifications and generates it, as asked.
 */
public class HostExample {

    public static void main(String[] args) {
        try {
            System.exit(run(args));
        } catch (IllegalArgumentException ex) {
            System.err.println(ex.getMessage());
            System.exit(2);
        } catch (IOException ex) {
            System.err.println("Generation failed: " + ex.getMessage());
            System.exit(1);
        }
    }

    static int run(String[] args) throws IOException {
        String device = "PIC18F47K40";
        String click = null;
        String out = null;
        boolean list = false;
        boolean view = false;
        boolean reload = false;
        List<String> settings = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--device": device = value(args, ++i); break;
                case "--click": click = value(args, ++i); break;
                case "--set": settings.add(value(args, ++i)); break;
                case "--out": out = value(args, ++i); break;
                case "--list": list = true; break;
                case "--view": view = true; break;
                case "--reload": reload = true; break;
                default: throw new IllegalArgumentException("Unknown argument: " + args[i]);
            }
        }
        List<IModule> clicks = openProject(device);
        if (list) {
            Map<String, List<String>> byCategory = new TreeMap<>();
            for (IModule module : clicks) {
                byCategory.computeIfAbsent(((MIKROBASE) module).getDefaultCategory(), c -> new ArrayList<>()).add(module.getName());
            }
            for (Map.Entry<String, List<String>> category : byCategory.entrySet()) {
                System.out.println(category.getKey() + ":");
                category.getValue().stream().sorted().forEach(name -> System.out.println("  " + name));
            }
        }
        if (click == null) {
            return 0;
        }
        IModule module = find(clicks, click, device);
        ServiceFactory.getModuleService().loadModule(module);
        AModuleController controller = (AModuleController) module.getController();
        for (String setting : settings) {
            String[] pair = setting.split("=", 2);
            CustomKey key = controller.getTokenManager().getCustomKeyForName(pair[0]);
            if (key == null || pair.length < 2) {
                throw new IllegalArgumentException("Unknown setting for " + module.getName() + ": " + setting);
            }
            controller.tokenStore.setValue(key, pair[1]);
        }
        System.out.println("Loaded " + module.getName());
        if (view) {
            ViewerWindow.show(module);
        }
        if (reload) {
            ServiceFactory.getModuleService().reloadModules();
        }
        for (ANotification notification : controller.getNotifications()) {
            System.out.println(notification);
        }
        if (out != null) {
            for (File file : new GenerationService().generate(new File(out))) {
                System.out.println("wrote " + file.getPath());
            }
        }
        return 0;
    }

    /** Opens a project for the device with this library and the Foundation Services stand-in; returns the clicks offered. */
    public static List<IModule> openProject(String device) {
        ServiceFactory.getProjectService().open(device);
        MikroEClickLibrary library = new MikroEClickLibrary();
        ServiceFactory.getLibraryService().addLibrary(library);
        ServiceFactory.getLibraryService().addLibrary(new FoundationServicesLibrary());
        StandInLibrary.otherLibraries().forEach(ServiceFactory.getLibraryService()::addLibrary);
        return new ArrayList<>(library.getModules(ServiceFactory.getProjectService().getProject().getDevice().get()));
    }

    private static String value(String[] args, int i) {
        if (i >= args.length) {
            throw new IllegalArgumentException(args[i - 1] + " needs a value");
        }
        return args[i];
    }

    private static IModule find(List<IModule> clicks, String name, String device) {
        for (IModule module : clicks) {
            if (module.getName().equalsIgnoreCase(name)) {
                return module;
            }
        }
        throw new IllegalArgumentException("Unknown click for " + device + ": " + name);
    }
}
