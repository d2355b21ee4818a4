/* OLED C click - oledC_shapeHandler.h: keeps a list of shapes and redraws them */
#ifndef OLEDC_SHAPEHANDLER_H
#define OLEDC_SHAPEHANDLER_H

#include <stdbool.h>
#include <stdint.h>
#include "oledC_shapes.h"

#define OLEDC_MAX_SHAPES  8U

void           oledC_setBackground(uint16_t color);
uint16_t       oledC_getBackground(void);
bool           oledC_addShape(uint8_t index, const oledC_shape_t *shape);
oledC_shape_t *oledC_getShape(uint8_t index);
void           oledC_eraseShape(uint8_t index);
void           oledC_redrawIndex(uint8_t index);
void           oledC_redrawAll(void);

#endif /* OLEDC_SHAPEHANDLER_H */
