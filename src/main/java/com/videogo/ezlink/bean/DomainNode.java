package com.videogo.ezlink.bean;

import java.util.ArrayList;

/**
 * One domain of a resource type and the identifiers under it (FeatureConfigInfo).
 */
public class DomainNode {
	public String domain;
	public ArrayList<String> identifierList;
}
