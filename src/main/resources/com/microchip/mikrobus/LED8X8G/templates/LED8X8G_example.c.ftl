/*
 * 8x8 G click - LED8X8G_example.c
 * This example shows a game of pong being displayed on the screen.
 */
#include <stdint.h>
#include "LED8X8G.h"
#include "LED8X8G_example.h"

static int8_t ballX = 3, ballY = 2, stepX = 1, stepY = 1;
static int8_t leftPaddle = 2, rightPaddle = 3;   /* top row of each 3-pixel paddle */

static void movePaddle(int8_t *paddle, int8_t target)
{
    if (target < *paddle + 1 && *paddle > 0) {
        (*paddle)--;
    } else if (target > *paddle + 1 && *paddle < LED8X8G_SIZE - 3) {
        (*paddle)++;
    }
}

void LED8X8G_Example(void)
{
    int8_t i;

    /* move the ball, bouncing on the top and bottom walls and on the paddles */
    if (ballY + stepY < 0 || ballY + stepY >= LED8X8G_SIZE) {
        stepY = (int8_t)-stepY;
    }
    if (ballX + stepX <= 0 || ballX + stepX >= LED8X8G_SIZE - 1) {
        stepX = (int8_t)-stepX;
    }
    ballX = (int8_t)(ballX + stepX);
    ballY = (int8_t)(ballY + stepY);

    /* the paddle the ball heads for follows it */
    movePaddle(stepX < 0 ? &leftPaddle : &rightPaddle, ballY);

    LED8X8G_Clear();
    for (i = 0; i < 3; i++) {
        LED8X8G_SetPixel(0, (uint8_t)(leftPaddle + i), true);
        LED8X8G_SetPixel(LED8X8G_SIZE - 1, (uint8_t)(rightPaddle + i), true);
    }
    LED8X8G_SetPixel((uint8_t)ballX, (uint8_t)ballY, true);
    LED8X8G_Update();
    LED8X8G_Pause(LED8X8G_EXAMPLE_FRAME_MS);
}
