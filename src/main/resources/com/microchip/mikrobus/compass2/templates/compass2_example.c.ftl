/* Compass 2 click example: reads the three magnetic axes in single measurement mode - compass2_example.c */
#include "compass2_example.h"

bool COMPASS2_Example(compass2_axes_t *axes)
{
    if (!COMPASS2_Initialize())
    {
        return false;
    }
    return COMPASS2_ReadAxes(axes);
}
