/*
 * ETH click - Eth_example.c
 * A basic way of writing to a UDP port: every few seconds a counter message
 * is broadcast to port 65531; datagrams received on that port are kept
 * in Eth_LastMessage.
 */
#include <stdio.h>
#include <string.h>
#include "Eth_example.h"
#include "TCPIPLibrary/network.h"
#include "TCPIPLibrary/udpv4.h"
#include "TCPIPLibrary/tcpip_config.h"

#define ETH_BROADCAST_IP   0xFFFFFFFFUL
#define ETH_SEND_PERIOD    0x40000UL     /* main-loop passes between messages */

char Eth_LastMessage[32];

void Demo_UDP_Send(const char *text)
{
    if (UDP_Start(ETH_BROADCAST_IP, ETH_EXAMPLE_LOCAL_PORT, ETH_EXAMPLE_REMOTE_PORT) == SUCCESS) {
        UDP_WriteBlock(text, (uint16_t)strlen(text));
        UDP_Send();
    }
}

void Demo_UDP_Receive(int16_t length)
{
    uint16_t count;

    if (length <= 0) {
        return;
    }
    count = ((uint16_t)length < (sizeof(Eth_LastMessage) - 1u))
            ? (uint16_t)length : (uint16_t)(sizeof(Eth_LastMessage) - 1u);
    UDP_ReadBlock(Eth_LastMessage, count);
    Eth_LastMessage[count] = '\0';
}

void Eth_Example(void)
{
    static uint8_t started = 0u;
    static uint32_t ticks = 0u;
    static uint16_t sent = 0u;
    char text[32];

    if (!started) {
        Network_Init();
        started = 1u;
    }
    Network_Manage();

    if (++ticks >= ETH_SEND_PERIOD) {
        ticks = 0u;
        (void)snprintf(text, sizeof(text), "ETH click message %u", (unsigned)sent++);
        Demo_UDP_Send(text);
    }
}
