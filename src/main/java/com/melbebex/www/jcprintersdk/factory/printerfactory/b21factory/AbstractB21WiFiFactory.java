package com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory;

import com.melbebex.www.jcprintersdk.factory.AbstractFactory;

/**
 * B21系列（WiFi连接）机型工厂
 */
public abstract class AbstractB21WiFiFactory extends AbstractFactory {
}
