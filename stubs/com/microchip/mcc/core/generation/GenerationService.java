/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.generation;

import com.microchip.mcc.core.module.IModule;
import com.microchip.mcc.core.service.ServiceFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generates the loaded modules into an output folder: each module's generatable items, then the system header
 * (mcc.h, the modules' include files) and initialiser (mcc.c, their initialisers), lowest number first.
 */
public class GenerationService {

    public List<File> generate(File outputFolder) throws IOException {
        List<File> written = new ArrayList<>();
        Map<String, Integer> includes = new HashMap<>();
        Map<String, Integer> initializers = new HashMap<>();
        for (IModule module : ServiceFactory.getModuleService().getLoadedModules()) {
            for (IGeneratable item : module.getController().getGeneratableItems()) {
                written.add(item.generate(outputFolder));
            }
            includes.putAll(ask(module, "getIncludeFiles"));
            initializers.putAll(ask(module, "getInitializers"));
        }
        StringBuilder header = new StringBuilder("#ifndef MCC_H\n#define MCC_H\n\n#include <xc.h>\n#include <stdint.h>\n#include <stdbool.h>\n");
        for (String include : ordered(includes)) {
            header.append("#include \"").append(include).append("\"\n");
        }
        header.append("\nvoid SYSTEM_Initialize(void);\n\n#endif\n");
        StringBuilder source = new StringBuilder("#include \"mcc.h\"\n\nvoid SYSTEM_Initialize(void)\n{\n");
        for (String initializer : ordered(initializers)) {
            source.append("    ").append(initializer).append("();\n");
        }
        source.append("}\n");
        written.add(write(new File(outputFolder, "mcc.h"), header.toString()));
        written.add(write(new File(outputFolder, "mcc.c"), source.toString()));
        return written;
    }

    /** A module's include files or initialisers, where its controller offers them. */
    @SuppressWarnings("unchecked")
    private static Map<String, Integer> ask(IModule module, String method) {
        try {
            return (Map<String, Integer>) module.getController().getClass().getMethod(method).invoke(module.getController());
        } catch (NoSuchMethodException ex) {
            return new HashMap<>();
        } catch (IllegalAccessException | InvocationTargetException ex) {
            throw new IllegalStateException(method + " of " + module.getName(), ex);
        }
    }

    private static List<String> ordered(Map<String, Integer> items) {
        List<String> names = new ArrayList<>(items.keySet());
        names.sort(Comparator.comparing((String name) -> items.get(name)).thenComparing(name -> name));
        return names;
    }

    private static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
