/*
 * Line Follower click (five QRE1113 reflective sensors U1..U5)
 * File: LineFollower.c - reads the sensor pins
 */
#include "LineFollower.h"
#include "${pinManagerHeader}"

bool LineFollower_ReadU1(void)
{
    return (${U1PinSettings.getInputValue}) != 0;
}

bool LineFollower_ReadU2(void)
{
    return (${U2PinSettings.getInputValue}) != 0;
}

bool LineFollower_ReadU3(void)
{
    return (${U3PinSettings.getInputValue}) != 0;
}

bool LineFollower_ReadU4(void)
{
    return (${U4PinSettings.getInputValue}) != 0;
}

bool LineFollower_ReadU5(void)
{
    return (${U5PinSettings.getInputValue}) != 0;
}

uint8_t LineFollower_ReadAll(void)
{
    uint8_t sensors = 0;

    if (LineFollower_ReadU1()) { sensors |= 0x01u; }
    if (LineFollower_ReadU2()) { sensors |= 0x02u; }
    if (LineFollower_ReadU3()) { sensors |= 0x04u; }
    if (LineFollower_ReadU4()) { sensors |= 0x08u; }
    if (LineFollower_ReadU5()) { sensors |= 0x10u; }
    return sensors;
}
