/*
 * Packs many unrelated one-argument callbacks into one class: the constructor stores a receiver
 * and an integer kind, and invoke switches on the kind to cast both the receiver and the argument
 * to the types that branch expects. Some kinds delegate to describeElement, onClick or
 * buildDescriptor, which switch on the same kind again. The kind chosen at construction must
 * therefore match the receiver's real type, or the casts throw ClassCastException. Branches cover
 * class and package deserialization, type-parameter erasure, serial descriptor building, string
 * and regex helpers, and subscription-screen UI updates. Any kind not matched explicitly falls to
 * the final list-display branch.
 */
package app.subscribe.callbacks

import app.subscribe.flow.BalanceUseAdapter
import android.view.View
import attributes.TypeAttributes
import billing.BaseSubscribeActivity
import channels.ChannelType
import databinding.YourBalanceUseBinding
import deserialization.ClassKey
import deserialization.ClassResolver
import deserialization.DeserializedFragment
import deserialization.FragmentProvider
import deserialized.DeserializedClassModel
import deserialized.FragmentMemberScope
import descriptors.ModuleInfo
import descriptors.Source
import descriptors.TypeParameter
import fragments.PackageFragments
import handles.Handle
import intersection.TypeIntersection
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import logging.AppLog
import metadata.TypeTableView
import names.ClassIdentifier
import names.QualifiedName
import polymorphic.PolymorphicBase
import products.ProductItem
import projections.ProjectionComputer
import ranges.IndexRange
import refinement.TypeRefiner
import serialdesc.DescriptorBuilder
import serialdesc.SerialDescriptorModel
import serializers.ClassSerializer
import serializers.SingletonSerializer
import serializers.TypeFieldSerializer
import subscribe.ManageSubcriptionActivity
import subscribe.SubscribeBasicAndProActivity
import subscribe.SubscribeBasicUpgradeProActivity
import subscribe.SubscribeVideoCallWithFTIntroduceActivity
import subscribe.YourBalanceUseActivity
import text.RegexMatch
import text.StringSlices
import typeutils.TypeParameterCollector
import types.ConstructorSubstitution
import types.ErasureKey
import types.IntersectionConstructor
import types.StarProjections
import types.Substitutor
import types.TypeIdRegistry
import types.TypeModel
import types.UpperBoundEraser
import versions.VersionRequirements
import kotlin.jvm.internal.Lambda

/** Single-argument function whose body is selected by [kind]. */
class SwitchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds a "name: serialName" label for one element, so an element named id with a descriptor
     * serialName of kotlin.Int yields "id: kotlin.Int"; kind 14 reads from a
     * SerialDescriptorModel.
     */
    fun describeElement(index: Int): String = when (kind) {
        14 -> {
            target as SerialDescriptorModel
            "${target.elementNames[index]}: ${target.elementDescriptors[index].serialName}"
        }
        else -> {
            // Reached by kind 16 from invoke; the receiver is read through its e and j members
            // instead.
            target as PluginGeneratedSerialDescriptor
            "${target.e[index]}: ${target.j(index).serialName}"
        }
    }

    /**
     * Close handler shared by kinds 20 and 21; kind 20 leaves to the main screen, while every
     * other kind logs and finishes the upgrade activity.
     */
    fun onClick(view: View) {
        when (kind) {
            20 -> {
                val activity: BaseSubscribeActivity = target as SubscribeBasicAndProActivity
                activity.exitToMain(activity)
            }
            else -> {
                AppLog.log("SubscribeBasicUpgradeProActivity", "closeImg click")
                (target as SubscribeBasicUpgradeProActivity).finish()
            }
        }
    }

    /**
     * Fills a serial descriptor builder for kinds 13 and 15; every other kind falls to the
     * ClassSerializer branch.
     */
    fun buildDescriptor(builder: DescriptorBuilder) {
        when (kind) {
            13 -> {
                // Registers an element named "type" that uses the type-field serializer's
                // descriptor.
                DescriptorBuilder.addElement(builder, "type", TypeFieldSerializer.descriptor)
                target as PolymorphicBase
                throw NullPointerException()
            }
            15 -> {
                // Kind 15 copies the singleton serializer's annotations onto the descriptor being
                // built.
                val description = (target as SingletonSerializer).annotations
                builder.annotations = description
            }
            else -> {
                target as ClassSerializer
                throw NullPointerException()
            }
        }
    }

    /**
     * Every branch casts p1 and target to the types expected for its kind; a mismatched argument
     * throws ClassCastException instead of returning a value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Ignores the module argument and always returns the stored TypeModel.
            0 -> {
                p1 as ModuleInfo
                target as TypeModel
            }
            // Looks up the package fragment for the name and initializes it with the provider's
            // components before returning it; an unknown package yields null.
            1 -> {
                val fqName = p1 as QualifiedName
                val provider = target as FragmentProvider
                provider.findPackage(fqName)?.apply { initialize(provider.components) }
            }
            // Deserializes a class from its key: custom class factories get the first chance, then
            // excluded ids are rejected, then metadata is found and a context is chosen by
            // nesting.
            2 -> {
                val key = p1 as ClassKey
                val resolver = target as ClassResolver
                val components = resolver.components
                val classId = key.classId
                // The first factory that returns a non-null class wins, so factory order decides
                // precedence and excluded ids can still come from a factory.
                for (factory in components.classFactories) {
                    val created = factory.createClass(classId)
                    if (created != null) return created
                }
                // Excluded class ids are never deserialized from metadata.
                if (ClassResolver.excludedClassIds.contains(classId)) return null
                // Metadata already carried on the key is preferred; otherwise the finder is asked,
                // and if neither has it the result is null.
                val classData = key.classData
                    ?: components.classDataFinder.findClassData(classId)
                    ?: return null
                val nameResolver = classData.nameResolver
                val classProto = classData.classProto
                val metadataVersion = classData.metadataVersion
                val source = classData.source
                val outerClassId = classId.outerClassId
                // A top-level class gets a fresh context built from its own type table and version
                // requirements, while a nested class reuses its outer class's context.
                val context = if (outerClassId == null) {
                    // Top-level class: pick the first package fragment that may contain it
                    val fragment = PackageFragments.fragmentsOf(components.fragmentProvider, classId.packageFqName)
                        .firstOrNull {
                            // Fragments that are not deserialized are accepted as-is; deserialized
                            // ones must list the short class name among their member class names.
                            it !is DeserializedFragment ||
                                (it.memberScope() as FragmentMemberScope).classNames()
                                    .contains(classId.shortClassName)
                        } ?: return null
                    resolver.components.createContext(
                        fragment,
                        nameResolver,
                        TypeTableView(classProto.typeTable),
                        VersionRequirements.create(classProto.versionRequirementTable),
                        metadataVersion,
                        null,
                    )
                } else {
                    // Resolves the outer class recursively through the same resolver, so each
                    // level of nesting is deserialized first; a non-deserialized outer class
                    // yields null.
                    val outerClass = resolver.deserializeClass(outerClassId, null) as? DeserializedClassModel
                        ?: return null
                    // The outer class must declare this nested name, otherwise the id is treated
                    // as absent.
                    if (!outerClass.nestedScope().classNames().contains(classId.shortClassName)) return null
                    outerClass.context
                }
                // The chosen context, proto, name resolver, metadata version and source together
                // produce the class model.
                DeserializedClassModel(context, classProto, nameResolver, metadataVersion, source)
            }
            // Ignores the class id and returns the fragment's class source, or Source.NONE when it
            // has none.
            3 -> {
                p1 as ClassIdentifier
                (target as DeserializedFragment).classSource ?: Source.NONE
            }
            // Refines the intersection constructor with the given refiner and builds a type from
            // the refined result.
            4 -> {
                val kotlinTypeRefiner = p1 as TypeRefiner
                val constructor = target as IntersectionConstructor
                constructor.refine(kotlinTypeRefiner).createType()
            }
            // Computes the erased upper bound of a type parameter, using the visited set in the
            // attributes to stop recursion through self-referencing bounds.
            5 -> {
                val key = p1 as ErasureKey
                val eraser = target as UpperBoundEraser
                val typeParameter = key.typeParameter
                val erasureAttributes = key.attributes
                val attributes = erasureAttributes as TypeAttributes
                val visited = attributes.visitedTypeParameters
                // The parameter's original is already being erased further up the recursion, so
                // the fallback type is returned instead of recursing again.
                if (visited != null && visited.contains(typeParameter.original)) {
                    eraser.fallbackType(erasureAttributes)
                } else {
                    val defaultType = typeParameter.defaultType
                    // An insertion-ordered set keeps the collected parameters, and so the
                    // substitution map, in discovery order.
                    val collected = LinkedHashSet<TypeParameter>()
                    TypeParameterCollector.collect(defaultType, defaultType, collected, visited)
                    // Each collected parameter maps to a projection: a star projection when it is
                    // already visited, otherwise a projection of its own erased upper bound.
                    val substitutionMap = collected.associate { parameter ->
                        val projection = if (visited != null && visited.contains(parameter)) {
                            StarProjections.create(parameter, erasureAttributes)
                        } else {
                            // The nested erasure adds the current parameter to the visited set,
                            // starting a one-element set when none exists, so a bound that refers
                            // back to it stops at the check above.
                            val currentVisited = attributes.visitedTypeParameters
                            val erasedBound = eraser.erasedUpperBound(
                                parameter,
                                attributes.copy(
                                    visitedTypeParameters = currentVisited?.plus(typeParameter)
                                        ?: setOf(typeParameter),
                                ),
                            )
                            ProjectionComputer.computeProjection(parameter, erasureAttributes, eraser, erasedBound)
                        }
                        parameter.typeConstructor to projection
                    }
                    // The substitution replaces each collected parameter's constructor inside the
                    // original upper bounds.
                    val substitutor = Substitutor.create(ConstructorSubstitution(substitutionMap, false))
                    val upperBounds = typeParameter.upperBounds
                    val erasedBounds = eraser.substituteUpperBounds(substitutor, upperBounds, erasureAttributes)
                    // With no bounds after substitution the fallback type is used.
                    if (erasedBounds.isNotEmpty()) {
                        // Without intersection the eraser must produce exactly one bound, enforced
                        // by require, which throws IllegalArgumentException otherwise.
                        if (!eraser.options.intersectUpperBounds) {
                            require(erasedBounds.size == 1) {
                                "Should only be one computed upper bound if no need to intersect all bounds"
                            }
                            erasedBounds.first()
                        } else {
                            // With intersection enabled, two bounds such as A and B are unwrapped
                            // and combined into a single A & B type.
                            TypeIntersection.intersect(erasedBounds.toList().map { it.unwrap() })
                        }
                    } else {
                        eraser.fallbackType(erasureAttributes)
                    }
                }
            }
            // Ignores the string; each call takes the next value from the registry's shared
            // counter.
            6 -> {
                p1 as String
                val registry = target as TypeIdRegistry
                registry.idCounter.getAndIncrement()
            }
            // Calls the stored zero-argument function and returns its result, ignoring p1.
            7 -> {
                val factory = target as Function0<*>
                factory()
            }
            // Returns whether p1 is an instance of the stored class; Class.isInstance gives false
            // for null.
            8 -> {
                val type = target as Class<*>
                type.isInstance(p1)
            }
            // Returns the match group at the given index.
            9 -> {
                val currentIndex = (p1 as Number).toInt()
                target as RegexMatch
                target.groupAt(currentIndex)
            }
            // Slices the stored character sequence by the given index range.
            10 -> {
                val range = p1 as IndexRange
                target as CharSequence
                StringSlices.slice(target, range)
            }
            // The throwable may be null and is not inspected; the handle is released in either
            // case.
            11 -> {
                p1 as Throwable?
                (target as Handle).release()
                Unit
            }
            // Kinds 13, 15 and 17 all route to buildDescriptor, which picks its branch by the same
            // kind.
            13 -> {
                buildDescriptor(p1 as DescriptorBuilder)
                Unit
            }
            // Kinds 14 and 16 return an element label built by describeElement.
            14 -> describeElement((p1 as Number).toInt())
            15 -> {
                buildDescriptor(p1 as DescriptorBuilder)
                Unit
            }
            16 -> describeElement((p1 as Number).toInt())
            17 -> {
                buildDescriptor(p1 as DescriptorBuilder)
                Unit
            }
            // Ignores the list and returns the stored serializer.
            18 -> {
                p1 as List<*>
                target as KSerializer<*>
            }
            // Records the selected product's id on the subscription management screen.
            19 -> {
                val item = p1 as ProductItem
                target as ManageSubcriptionActivity
                target.selectedProductId = item.productDetail.productId
                Unit
            }
            20 -> {
                onClick(p1 as View)
                Unit
            }
            21 -> {
                onClick(p1 as View)
                Unit
            }
            // Kinds 20 and 21 above route to onClick; here a channel selection switches the
            // screen's channel.
            22 -> {
                val channelType = p1 as ChannelType
                target as SubscribeVideoCallWithFTIntroduceActivity
                // Views are updated only when the channel actually changes, so choosing the
                // current one again does nothing.
                if (channelType != target.currentChannel) {
                    target.setChannel(channelType)
                    target.updateViews()
                }
                Unit
            }
            else -> {
                // Shows a balance-use list, handling kind 12 and any other kind not matched above.
                val list = p1 as ArrayList<Any?>
                target as YourBalanceUseActivity
                (target.mBinding as YourBalanceUseBinding)
                    .apply {
                    // An empty list shows the empty layout and hides the list view; a non-empty
                    // one does the reverse.
                    if (list.isEmpty()) {
                        this.emptyLayout.visibility = View.VISIBLE
                        this.info.visibility = View.GONE
                    } else {
                        this.emptyLayout.visibility = View.GONE
                        this.info.visibility = View.VISIBLE
                    }
                    (target.lazyAdapter.value as BalanceUseAdapter).apply {
                        this.items = list
                        notifyDataSetChanged()
                    }
                    // Returns to the top so a fresh list is shown from its first item.
                    this.info.scrollToPosition(0)
                }
                Unit
            }
        }
    }
}
