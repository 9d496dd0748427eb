package com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory;

import com.melbebex.www.jcprintersdk.factory.AbstractFactory;

/**
 * B21系列（蓝牙SPP连接）机型工厂
 */
public abstract class AbstractB21SppFactory extends AbstractFactory {
}
