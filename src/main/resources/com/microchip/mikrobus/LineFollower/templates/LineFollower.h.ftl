/*
 * Line Follower click (five QRE1113 reflective sensors U1..U5)
 * File: LineFollower.h - driver API
 */
#ifndef LINEFOLLOWER_H
#define LINEFOLLOWER_H

#include <stdbool.h>
#include <stdint.h>

#define LINEFOLLOWER_SENSOR_COUNT 5u

/* U1 is the leftmost sensor, U5 the rightmost */
bool LineFollower_ReadU1(void);
bool LineFollower_ReadU2(void);
bool LineFollower_ReadU3(void);
bool LineFollower_ReadU4(void);
bool LineFollower_ReadU5(void);

/* All five sensors in one byte: bit 0 = U1 ... bit 4 = U5, a set bit sees the line */
uint8_t LineFollower_ReadAll(void);

#endif /* LINEFOLLOWER_H */
