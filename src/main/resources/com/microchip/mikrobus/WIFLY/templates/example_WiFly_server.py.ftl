#!/usr/bin/env python3
# WiFly click example server - EXAMPLE_WiFly_Server.py
# Run on the PC whose address is WIFLY_SERVER_IP in EXAMPLE_WiFly.h.
# Prints what the WiFly click sends and echoes it back.
import socket

HOST = "0.0.0.0"
PORT = 2000  # WIFLY_SERVER_PORT

with socket.socket(socket.AF_INET, socket.SOCK_STREAM) as server:
    server.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
    server.bind((HOST, PORT))
    server.listen(1)
    print("Waiting for the WiFly click on port", PORT)
    while True:
        connection, address = server.accept()
        with connection:
            print("Connected:", address[0])
            while True:
                data = connection.recv(256)
                if not data:
                    break
                print("Received:", data.decode(errors="replace").strip())
                connection.sendall(data)
        print("Disconnected")
