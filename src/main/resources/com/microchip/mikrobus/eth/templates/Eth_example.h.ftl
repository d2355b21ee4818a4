/*
 * ETH click - Eth_example.h
 * UDP demo on the ENC28J60 through the TCP/IP Lite stack.
 * Add to UDP_CallBackTable[] in udpv4_port_handler_table.h (and include this file):
 *     {ETH_EXAMPLE_LOCAL_PORT, Demo_UDP_Receive},
 */
#ifndef ETH_EXAMPLE_H
#define ETH_EXAMPLE_H

#include <stdint.h>

#define ETH_EXAMPLE_LOCAL_PORT   65531u  /* port the demo listens on */
#define ETH_EXAMPLE_REMOTE_PORT  65531u  /* port the demo writes to */

void Demo_UDP_Send(const char *text);
void Demo_UDP_Receive(int16_t length);   /* UDP callback */
void Eth_Example(void);                  /* call from the main loop */

#endif /* ETH_EXAMPLE_H */
