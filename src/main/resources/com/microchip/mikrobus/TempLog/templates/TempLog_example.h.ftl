/*
 * Temp-Log click example: TempLog_example.h
 */
#ifndef TEMPLOG_EXAMPLE_H
#define TEMPLOG_EXAMPLE_H

void TempLog_example_Initialize(void);
void TempLog_example(void);

#endif /* TEMPLOG_EXAMPLE_H */
