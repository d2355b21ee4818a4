/*
 * eINK click - eInkDrivers/eInk.h
 * Driver for the 2.00" 172 x 72 e-paper display (SSD1606 controller,
 * 2 bits per pixel: four shades) on the eINK click.
 */
#ifndef EINK_H
#define EINK_H

#include <stdint.h>

#define EINK_WIDTH          72u     /* pixels along X (RAM columns) */
#define EINK_HEIGHT         172u    /* gate lines (RAM rows) */
#define EINK_ROW_BYTES      (EINK_WIDTH / 4u)

/* one byte = four pixels of the same shade */
#define EINK_WHITE          0xFFu
#define EINK_LIGHT_GREY     0xAAu
#define EINK_DARK_GREY      0x55u
#define EINK_BLACK          0x00u

#define EINK_CMD_DRIVER_OUTPUT   0x01u
#define EINK_CMD_DEEP_SLEEP      0x10u
#define EINK_CMD_DATA_ENTRY      0x11u
#define EINK_CMD_MASTER_ACTIVATE 0x20u
#define EINK_CMD_UPDATE_CONTROL  0x22u
#define EINK_CMD_WRITE_RAM       0x24u
#define EINK_CMD_WRITE_VCOM      0x2Cu
#define EINK_CMD_BORDER          0x3Cu
#define EINK_CMD_RAM_X_RANGE     0x44u
#define EINK_CMD_RAM_Y_RANGE     0x45u
#define EINK_CMD_RAM_X_COUNTER   0x4Eu
#define EINK_CMD_RAM_Y_COUNTER   0x4Fu

void eInk_setup(void);                       /* pins, reset and controller set-up */
void eInk_command(uint8_t command);
void eInk_data(uint8_t data);
void eInk_setCursor(uint8_t column, uint8_t row);
void eInk_writeRow(const uint8_t row[EINK_ROW_BYTES]);
void eInk_fill(uint8_t shade);
void eInk_update(void);                      /* refresh the panel from RAM */
void eInk_sleep(void);

#endif /* EINK_H */
