/*
 * eINK click - eInk_example.h
 * Displays the four available shades.
 */
#ifndef EINK_EXAMPLE_H
#define EINK_EXAMPLE_H

void eInk_example(void);

#endif /* EINK_EXAMPLE_H */
