/* Stand-in for MCC (MPLAB Code Configurator), written from the mikroE Click Library's callers. */
package com.microchip.mcc.core.generation;

import java.io.File;
import java.io.IOException;

/** A file MCC generates into the project. */
public interface IGeneratable {
    /** Writes the file under the output folder and returns it. */
    File generate(File outputFolder) throws IOException;

    /** Where the file is written, relative to the output folder. */
    String getTargetPath();
}
