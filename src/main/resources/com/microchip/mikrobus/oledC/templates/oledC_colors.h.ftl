/* OLED C click - oledC_colors.h: RGB565 colours */
#ifndef OLEDC_COLORS_H
#define OLEDC_COLORS_H

#define OLEDC_RGB(r, g, b)   ((uint16_t)((((r) & 0xF8U) << 8) | (((g) & 0xFCU) << 3) | ((b) >> 3)))

#define OLEDC_COLOR_BLACK    0x0000U
#define OLEDC_COLOR_WHITE    0xFFFFU
#define OLEDC_COLOR_RED      0xF800U
#define OLEDC_COLOR_GREEN    0x07E0U
#define OLEDC_COLOR_BLUE     0x001FU
#define OLEDC_COLOR_YELLOW   0xFFE0U
#define OLEDC_COLOR_CYAN     0x07FFU
#define OLEDC_COLOR_MAGENTA  0xF81FU
#define OLEDC_COLOR_ORANGE   0xFD20U
#define OLEDC_COLOR_PURPLE   0x8010U
#define OLEDC_COLOR_GRAY     0x8410U
#define OLEDC_COLOR_NAVY     0x000FU
#define OLEDC_COLOR_OLIVE    0x8400U
#define OLEDC_COLOR_PINK     0xFE19U

#endif /* OLEDC_COLORS_H */
