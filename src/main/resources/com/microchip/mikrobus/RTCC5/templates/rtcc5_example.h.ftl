/*
 * RTC5 click example: rtcc5_example.h
 */
#ifndef RTCC5_EXAMPLE_H
#define RTCC5_EXAMPLE_H

void rtcc5_example_Initialize(void);
void rtcc5_example(void);

#endif /* RTCC5_EXAMPLE_H */
