/*
 * RTC6 click example: RTC6_example.h
 */
#ifndef RTC6_EXAMPLE_H
#define RTC6_EXAMPLE_H

void RTC6_example_Initialize(void);
void RTC6_example(void);

#endif /* RTC6_EXAMPLE_H */
