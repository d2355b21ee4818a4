/* OLED C click - oledC_example.h */
#ifndef OLEDC_EXAMPLE_H
#define OLEDC_EXAMPLE_H

/* call from the main loop (oledC_setup runs from the system initializer) */
void oledC_Example(void);

#endif /* OLEDC_EXAMPLE_H */
