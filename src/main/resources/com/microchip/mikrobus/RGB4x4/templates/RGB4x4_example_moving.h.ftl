/* 4x4 RGB click - RGB4x4_example_moving.h */
#ifndef RGB4X4_EXAMPLE_MOVING_H
#define RGB4X4_EXAMPLE_MOVING_H

/* moves two LEDs around the screen, one step per call */
void RGB4x4_Example_Moving(void);

#endif /* RGB4X4_EXAMPLE_MOVING_H */
