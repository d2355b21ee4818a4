/*
 * IrDA2 click - IrDA2_example.c
 * This example demonstrates how to set up the IrDA2 Click.
 * IrDA2_Initialize() runs with the system initialisation.
 */
#include <stdbool.h>
#include "IrDA2_driver.h"
#include "IrDA2_example.h"

void IrDA2_Example(void)
{
    static bool greeted = false;

    if (!greeted) {
        IrDA2_WriteString("IrDA2 click ready\r\n");
        greeted = true;
    }
    while (IrDA2_DataReady()) {
        IrDA2_Write(IrDA2_Read());   /* echo back over IR */
    }
}
