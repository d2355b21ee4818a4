/* OLED C click - oledC.h
 * PSP27801 96x96 colour OLED with an SSD1351 controller, driven over SPI. */
#ifndef OLEDC_H
#define OLEDC_H

#include <stdbool.h>
#include <stdint.h>

#define OLEDC_WIDTH            96U
#define OLEDC_HEIGHT           96U
#define OLEDC_COLUMN_OFFSET    16U     /* panel starts at RAM column 16 */

/* SSD1351 commands */
#define OLEDC_CMD_SET_COLUMN   0x15U
#define OLEDC_CMD_WRITE_RAM    0x5CU
#define OLEDC_CMD_SET_ROW      0x75U
#define OLEDC_CMD_REMAP        0xA0U
#define OLEDC_CMD_START_LINE   0xA1U
#define OLEDC_CMD_OFFSET       0xA2U
#define OLEDC_CMD_NORMAL       0xA6U
#define OLEDC_CMD_FUNCTION     0xABU
#define OLEDC_CMD_SLEEP_ON     0xAEU
#define OLEDC_CMD_SLEEP_OFF    0xAFU
#define OLEDC_CMD_PRECHARGE    0xB1U
#define OLEDC_CMD_CLOCK        0xB3U
#define OLEDC_CMD_VSL          0xB4U
#define OLEDC_CMD_PRECHARGE2   0xB6U
#define OLEDC_CMD_VCOMH        0xBEU
#define OLEDC_CMD_CONTRAST     0xC1U
#define OLEDC_CMD_MASTER       0xC7U
#define OLEDC_CMD_MUX          0xCAU
#define OLEDC_CMD_LOCK         0xFDU

void oledC_setup(void);
void oledC_sendCommand(uint8_t cmd, const uint8_t *args, uint8_t count);
void oledC_setWindow(uint8_t x1, uint8_t y1, uint8_t x2, uint8_t y2);
void oledC_fillRect(uint8_t x1, uint8_t y1, uint8_t x2, uint8_t y2, uint16_t color);
void oledC_drawPixel(uint8_t x, uint8_t y, uint16_t color);
void oledC_clearScreen(uint16_t color);
void oledC_setSleep(bool sleep);

#endif /* OLEDC_H */
