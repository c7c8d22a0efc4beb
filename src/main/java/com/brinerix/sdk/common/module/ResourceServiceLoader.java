/*
 * Discovers IMediaService implementations with java.util.ServiceLoader and logs each class it
 * finds. It returns them as an insertion-ordered set, or null when none are found.
 */
package com.brinerix.sdk.common.module;

import com.brinerix.sdk.BeesLog;
import com.brinerix.sdk.common.spi.IService;
import com.brinerix.sdk.media.IMediaService;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.ServiceLoader;

public abstract class ResourceServiceLoader {

    public static LinkedHashSet loadServices() {
        BeesLog.i("正在通过 resource 装载 service: " + IMediaService.class.getName());

        ServiceLoader serviceLoader = ServiceLoader.load(IMediaService.class);
        Iterator iterator = serviceLoader.iterator();
        LinkedHashSet services = new LinkedHashSet();

        // Each iterator step instantiates the next provider listed in the service configuration
        // resources, and the LinkedHashSet keeps that discovery order.
        while (iterator.hasNext()) {
            services.add(iterator.next());
        }
        if (services.isEmpty()) {

            BeesLog.e("通过 resources 没有发现服务: " + IMediaService.class.getName() + " ！");

            // Failure is signalled by null rather than an empty set, and InternalServiceManager
            // skips caching on null.
            return null;
        } else {
            BeesLog.i("通过 resources 装载服务: " + IMediaService.class.getName() + " 成功！");

            BeesLog.i("发现 service 的实现列表：");
            Iterator serviceIterator = services.iterator();
            while (serviceIterator.hasNext()) {
                IService service = (IService) serviceIterator.next();
                BeesLog.i("\t\t" + service.getClass().getCanonicalName());
            }
            return services;
        }
    }
}
