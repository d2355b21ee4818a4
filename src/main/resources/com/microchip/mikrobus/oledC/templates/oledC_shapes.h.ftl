/* OLED C click - oledC_shapes.h: shape descriptions and drawing */
#ifndef OLEDC_SHAPES_H
#define OLEDC_SHAPES_H

#include <stdint.h>

typedef enum
{
    OLEDC_SHAPE_NONE = 0,
    OLEDC_SHAPE_POINT,
    OLEDC_SHAPE_LINE,
    OLEDC_SHAPE_RECTANGLE,
    OLEDC_SHAPE_CIRCLE,
    OLEDC_SHAPE_RING
} oledC_shape_type_t;

typedef struct
{
    oledC_shape_type_t type;
    uint16_t color;
    uint8_t x1, y1;      /* point, start, corner or centre */
    uint8_t x2, y2;      /* line end or opposite corner */
    uint8_t radius;      /* circle and ring */
    uint8_t width;       /* point, line and ring thickness */
} oledC_shape_t;

void oledC_DrawPoint(uint8_t x, uint8_t y, uint8_t width, uint16_t color);
void oledC_DrawLine(uint8_t x1, uint8_t y1, uint8_t x2, uint8_t y2, uint8_t width, uint16_t color);
void oledC_DrawRectangle(uint8_t x1, uint8_t y1, uint8_t x2, uint8_t y2, uint16_t color);
void oledC_DrawCircle(uint8_t x, uint8_t y, uint8_t radius, uint16_t color);
void oledC_DrawRing(uint8_t x, uint8_t y, uint8_t radius, uint8_t width, uint16_t color);
void oledC_DrawShape(const oledC_shape_t *shape);

#endif /* OLEDC_SHAPES_H */
