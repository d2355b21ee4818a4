/* Accel 3 click example: obtain a reading from the sensor - ACCEL3_example.c */
#include "ACCEL3_example.h"
#include "ACCEL3.h"

bool ACCEL3_Example(int32_t *x_mg, int32_t *y_mg, int32_t *z_mg)
{
    accel3_axes_t axes;

    if (!ACCEL3_IsPresent())
    {
        return false;
    }
    ACCEL3_Initialize();
    while (!ACCEL3_DataReady())
    {
    }
    ACCEL3_ReadAxes(&axes);
    *x_mg = ACCEL3_ToMilliG(axes.x);
    *y_mg = ACCEL3_ToMilliG(axes.y);
    *z_mg = ACCEL3_ToMilliG(axes.z);
    return true;
}
