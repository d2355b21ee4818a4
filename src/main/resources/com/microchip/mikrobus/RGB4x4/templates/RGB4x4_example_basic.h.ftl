/* 4x4 RGB click - RGB4x4_example_basic.h */
#ifndef RGB4X4_EXAMPLE_BASIC_H
#define RGB4X4_EXAMPLE_BASIC_H

/* fills the screen with a single colour */
void RGB4x4_Example_Basic(void);

#endif /* RGB4X4_EXAMPLE_BASIC_H */
