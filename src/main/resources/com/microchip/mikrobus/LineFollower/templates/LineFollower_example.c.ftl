/*
 * Line Follower click
 * File: LineFollower_example.c - recommends what direction to turn from the sensors
 */
#include "LineFollower_example.h"
#include "LineFollower.h"

linefollower_direction_t LineFollower_Example(void)
{
    static const int8_t weight[LINEFOLLOWER_SENSOR_COUNT] = { -2, -1, 0, 1, 2 };
    uint8_t sensors = LineFollower_ReadAll();
    int8_t sum = 0;
    uint8_t seen = 0;
    uint8_t i;

    for (i = 0; i < LINEFOLLOWER_SENSOR_COUNT; i++)
    {
        if (sensors & (uint8_t)(1u << i))
        {
            sum += weight[i];
            seen++;
        }
    }

    if (seen == 0u)
    {
        return LINEFOLLOWER_LOST;
    }
    if (sum == 0)
    {
        return LINEFOLLOWER_STRAIGHT;           /* line under U3, or centred */
    }
    if (sum < 0)
    {
        return (sum <= -2) ? LINEFOLLOWER_HARD_LEFT : LINEFOLLOWER_TURN_LEFT;
    }
    return (sum >= 2) ? LINEFOLLOWER_HARD_RIGHT : LINEFOLLOWER_TURN_RIGHT;
}
