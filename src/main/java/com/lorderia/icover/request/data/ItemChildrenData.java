/*
 * Item children reuse the distribution children layout unchanged, adding no members.
 */
package com.lorderia.icover.request.data;

public class ItemChildrenData
	extends DistributionChildrenData {
}
