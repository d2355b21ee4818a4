/*
 * Gyro click - gyro_example.c
 * This example shows a basic way of obtaining a reading using the sensor.
 */
#include "gyro.h"
#include "gyro_example.h"

bool Gyro_Example(gyro_reading_t *reading)
{
    static bool ready = false;
    gyro_axes_t axes;

    if (!ready) {
        ready = Gyro_Initialize();
        if (!ready) {
            return false;
        }
    }
    if (!Gyro_DataReady()) {
        return false;
    }
    Gyro_ReadAxes(&axes);
    reading->x_mdps = Gyro_ToMilliDps(axes.x);
    reading->y_mdps = Gyro_ToMilliDps(axes.y);
    reading->z_mdps = Gyro_ToMilliDps(axes.z);
    reading->temperature = Gyro_ReadTemperature();
    return true;
}
