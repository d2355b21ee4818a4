/*
 * Line Follower click
 * File: LineFollower_example.h - example API
 */
#ifndef LINEFOLLOWER_EXAMPLE_H
#define LINEFOLLOWER_EXAMPLE_H

typedef enum
{
    LINEFOLLOWER_LOST = 0,
    LINEFOLLOWER_STRAIGHT,
    LINEFOLLOWER_TURN_LEFT,
    LINEFOLLOWER_HARD_LEFT,
    LINEFOLLOWER_TURN_RIGHT,
    LINEFOLLOWER_HARD_RIGHT
} linefollower_direction_t;

/* Recommends the direction to turn from the five sensors. */
linefollower_direction_t LineFollower_Example(void);

#endif /* LINEFOLLOWER_EXAMPLE_H */
