/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.generation;

import com.microchip.mcc.core.module.IModule;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import freemarker.template.Configuration;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

/**
 * Renders a module's templates with FreeMarker. A template name is looked up in the templates folder of the
 * generator's package, or, when it starts with '/', as a classpath path; the model is what addModel fills.
 */
public abstract class BaseGenerator {

    private static final Configuration FREEMARKER = new Configuration(Configuration.VERSION_2_3_34);

    static {
        FREEMARKER.setClassForTemplateLoading(BaseGenerator.class, "/");
        FREEMARKER.setDefaultEncoding("UTF-8");
        FREEMARKER.setNumberFormat("computer");
        FREEMARKER.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
        FREEMARKER.setLogTemplateExceptions(false);
    }

    protected IModule module;

    public void setModule(IModule module) {
        this.module = module;
    }

    protected void addModel(Map<String, Object> map) {
        // the subclasses fill the model
    }

    /** One file rendered from one template into outputDirectory/targetFilename. */
    public static class BaseGenerationFile implements IGeneratable {

        private final BaseGenerator generator;
        private final String template;
        private final String outputDirectory;
        private final String targetFilename;

        public BaseGenerationFile(BaseGenerator generator, String template, String outputDirectory, String targetFilename) {
            this.generator = generator;
            this.template = template;
            this.outputDirectory = outputDirectory;
            this.targetFilename = targetFilename;
        }

        public String getTemplatePath() {
            if (template.startsWith("/")) {
                return template.substring(1);
            }
            return generator.getClass().getPackage().getName().replace('.', '/') + "/templates/" + template;
        }

        @Override
        public String getTargetPath() {
            return new File(outputDirectory, targetFilename).getPath();
        }

        @Override
        public File generate(File outputFolder) throws IOException {
            Map<String, Object> model = new HashMap<>();
            generator.addModel(model);
            File folder = new File(outputFolder, outputDirectory);
            File target = new File(folder, targetFilename);
            target.getParentFile().mkdirs();
            try (Writer out = Files.newBufferedWriter(target.toPath(), StandardCharsets.UTF_8)) {
                FREEMARKER.getTemplate(getTemplatePath()).process(model, out);
            } catch (TemplateException ex) {
                throw new IOException("Template " + getTemplatePath() + ": " + ex.getMessage(), ex);
            }
            return target;
        }
    }
}
