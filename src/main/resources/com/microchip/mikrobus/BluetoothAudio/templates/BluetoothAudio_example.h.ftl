/* BT Audio click example - BTA_example.h */
#ifndef BTA_EXAMPLE_H
#define BTA_EXAMPLE_H

#define BTA_EXAMPLE_PERIOD_MS   5000U

/* Never returns: toggles play/pause on the connected device every 5 s */
void BTA_Example(void);

#endif /* BTA_EXAMPLE_H */
