package com.videogo.ezlink.bean;

import java.util.ArrayList;

/**
 * One resource type of a device's feature configuration and its domains (FeatureConfigInfo).
 */
public class ResourceTypeNode {
	public String resourceType;
	public ArrayList<DomainNode> domainList;
}
