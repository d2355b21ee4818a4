/* OLED C click - oledC_example.c
 * Draws several shapes, then changes their position and colour and redraws them. */
#include <stdbool.h>
#include "oledC_example.h"
#include "oledC.h"
#include "oledC_colors.h"
#include "oledC_shapes.h"
#include "oledC_shapeHandler.h"
#include "${DELAYFunctions.delayHeader}"

enum { SHAPE_FRAME, SHAPE_BALL, SHAPE_LINE, SHAPE_RING };

void oledC_Example(void)
{
    static const uint16_t palette[4] = { OLEDC_COLOR_RED, OLEDC_COLOR_GREEN, OLEDC_COLOR_YELLOW, OLEDC_COLOR_CYAN };
    static bool ready = false;
    static int8_t step = 3;
    static uint8_t tick = 0U;
    oledC_shape_t shape = { OLEDC_SHAPE_NONE, 0U, 0U, 0U, 0U, 0U, 0U, 0U };
    oledC_shape_t *ball;

    if (!ready)
    {
        oledC_setBackground(OLEDC_COLOR_NAVY);
        shape.type = OLEDC_SHAPE_RECTANGLE; shape.color = OLEDC_COLOR_GRAY;
        shape.x1 = 0U; shape.y1 = 80U; shape.x2 = 95U; shape.y2 = 95U;
        oledC_addShape(SHAPE_FRAME, &shape);
        shape.type = OLEDC_SHAPE_CIRCLE; shape.color = palette[0];
        shape.x1 = 20U; shape.y1 = 40U; shape.radius = 10U;
        oledC_addShape(SHAPE_BALL, &shape);
        shape.type = OLEDC_SHAPE_LINE; shape.color = OLEDC_COLOR_WHITE;
        shape.x1 = 0U; shape.y1 = 0U; shape.x2 = 95U; shape.y2 = 20U; shape.width = 2U;
        oledC_addShape(SHAPE_LINE, &shape);
        shape.type = OLEDC_SHAPE_RING; shape.color = OLEDC_COLOR_MAGENTA;
        shape.x1 = 70U; shape.y1 = 55U; shape.radius = 12U; shape.width = 1U;
        oledC_addShape(SHAPE_RING, &shape);
        oledC_redrawAll();
        ready = true;
    }

    /* move the ball and change its colour, then redraw it */
    oledC_eraseShape(SHAPE_BALL);
    ball = oledC_getShape(SHAPE_BALL);
    ball->type = OLEDC_SHAPE_CIRCLE;
    ball->x1 = (uint8_t)(ball->x1 + step);
    if (ball->x1 <= 12U || ball->x1 >= 83U) step = (int8_t)-step;
    ball->color = palette[(tick++ >> 3) & 3U];
    oledC_redrawIndex(SHAPE_BALL);
    oledC_redrawIndex(SHAPE_RING);

    /* every 64 frames the ring grows or shrinks and everything is redrawn */
    if ((tick & 63U) == 0U)
    {
        oledC_getShape(SHAPE_RING)->radius = (oledC_getShape(SHAPE_RING)->radius == 12U) ? 8U : 12U;
        oledC_redrawAll();
    }
    ${DELAYFunctions.delayMs}(40);
}
