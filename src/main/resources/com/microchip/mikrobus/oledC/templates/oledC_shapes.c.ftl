/* OLED C click - oledC_shapes.c */
#include <stdlib.h>
#include "oledC_shapes.h"
#include "oledC.h"

void oledC_DrawPoint(uint8_t x, uint8_t y, uint8_t width, uint16_t color)
{
    if (width == 0U) width = 1U;
    oledC_fillRect(x, y, (uint8_t)(x + width - 1U), (uint8_t)(y + width - 1U), color);
}

/* Bresenham line */
void oledC_DrawLine(uint8_t x1, uint8_t y1, uint8_t x2, uint8_t y2, uint8_t width, uint16_t color)
{
    int16_t dx = (int16_t)abs((int)x2 - (int)x1), sx = (x1 < x2) ? 1 : -1;
    int16_t dy = (int16_t)-abs((int)y2 - (int)y1), sy = (y1 < y2) ? 1 : -1;
    int16_t err = dx + dy, e2;
    int16_t x = x1, y = y1;

    for (;;)
    {
        oledC_DrawPoint((uint8_t)x, (uint8_t)y, width, color);
        if (x == x2 && y == y2) break;
        e2 = (int16_t)(2 * err);
        if (e2 >= dy) { err += dy; x += sx; }
        if (e2 <= dx) { err += dx; y += sy; }
    }
}

void oledC_DrawRectangle(uint8_t x1, uint8_t y1, uint8_t x2, uint8_t y2, uint16_t color)
{
    oledC_fillRect(x1, y1, x2, y2, color);
}

/* filled circle, one horizontal span per row */
void oledC_DrawCircle(uint8_t x, uint8_t y, uint8_t radius, uint16_t color)
{
    int16_t dy, dx;
    int16_t r2 = (int16_t)radius * (int16_t)radius;

    for (dy = -(int16_t)radius; dy <= (int16_t)radius; dy++)
    {
        dx = 0;
        while ((dx + 1) * (dx + 1) + dy * dy <= r2) dx++;
        if ((int16_t)y + dy < 0 || (int16_t)x - dx < 0) continue;
        oledC_fillRect((uint8_t)(x - dx), (uint8_t)(y + dy), (uint8_t)(x + dx), (uint8_t)(y + dy), color);
    }
}

/* circle outline (midpoint algorithm) */
void oledC_DrawRing(uint8_t x, uint8_t y, uint8_t radius, uint8_t width, uint16_t color)
{
    int16_t px = radius, py = 0, err = 1 - (int16_t)radius;
    static const int8_t sgn[4][2] = { {1, 1}, {1, -1}, {-1, 1}, {-1, -1} };
    uint8_t k;

    while (px >= py)
    {
        for (k = 0U; k < 4U; k++)
        {
            oledC_DrawPoint((uint8_t)(x + sgn[k][0] * px), (uint8_t)(y + sgn[k][1] * py), width, color);
            oledC_DrawPoint((uint8_t)(x + sgn[k][0] * py), (uint8_t)(y + sgn[k][1] * px), width, color);
        }
        py++;
        if (err < 0) { err += 2 * py + 1; }
        else { px--; err += 2 * (py - px) + 1; }
    }
}

void oledC_DrawShape(const oledC_shape_t *s)
{
    switch (s->type)
    {
    case OLEDC_SHAPE_POINT:     oledC_DrawPoint(s->x1, s->y1, s->width, s->color); break;
    case OLEDC_SHAPE_LINE:      oledC_DrawLine(s->x1, s->y1, s->x2, s->y2, s->width, s->color); break;
    case OLEDC_SHAPE_RECTANGLE: oledC_DrawRectangle(s->x1, s->y1, s->x2, s->y2, s->color); break;
    case OLEDC_SHAPE_CIRCLE:    oledC_DrawCircle(s->x1, s->y1, s->radius, s->color); break;
    case OLEDC_SHAPE_RING:      oledC_DrawRing(s->x1, s->y1, s->radius, s->width, s->color); break;
    default: break;
    }
}
