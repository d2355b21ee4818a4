/* OLED C click - oledC_shapeHandler.c */
#include <stddef.h>
#include "oledC_shapeHandler.h"
#include "oledC.h"

static oledC_shape_t shapes[OLEDC_MAX_SHAPES];
static uint16_t background = 0x0000U;

void oledC_setBackground(uint16_t color)
{
    background = color;
}

uint16_t oledC_getBackground(void)
{
    return background;
}

bool oledC_addShape(uint8_t index, const oledC_shape_t *shape)
{
    if (index >= OLEDC_MAX_SHAPES) return false;
    shapes[index] = *shape;
    return true;
}

oledC_shape_t *oledC_getShape(uint8_t index)
{
    return (index < OLEDC_MAX_SHAPES) ? &shapes[index] : NULL;
}

/* paints the shape in the background colour and forgets it */
void oledC_eraseShape(uint8_t index)
{
    oledC_shape_t gone;

    if (index >= OLEDC_MAX_SHAPES) return;
    gone = shapes[index];
    gone.color = background;
    oledC_DrawShape(&gone);
    shapes[index].type = OLEDC_SHAPE_NONE;
}

void oledC_redrawIndex(uint8_t index)
{
    if (index < OLEDC_MAX_SHAPES) oledC_DrawShape(&shapes[index]);
}

void oledC_redrawAll(void)
{
    uint8_t i;

    oledC_clearScreen(background);
    for (i = 0U; i < OLEDC_MAX_SHAPES; i++)
    {
        oledC_DrawShape(&shapes[i]);
    }
}
